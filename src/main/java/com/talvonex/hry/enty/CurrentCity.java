/*
 * Holds a city site id and name as two separate strings; nothing links or checks them, and each
 * stays null until set.
 */
package com.talvonex.hry.enty;

public class CurrentCity {
    private String city_site_id;
    private String city_site_name;

    public void setCity_site_id(String city_site_id) {
        this.city_site_id = city_site_id;
    }

    public String getCity_site_id() {
        return city_site_id;
    }

    public void setCity_site_name(String city_site_name) {
        this.city_site_name = city_site_name;
    }

    public String getCity_site_name() {
        return city_site_name;
    }
}
