/*
 * Plain holder for a titled rule text; both fields start null and change only through the setters.
 */
package com.talvonex.hry.enty;

/**
 * A rule text with its title.
 */
public class CouponRulo {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
