/*
 * Pairs a city name with a money amount, both kept as strings, so nothing here parses or checks
 * the amount.
 */
package com.talvonex.hry.enty;

public class CityPice {
    private String city_name;
    private String money;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
