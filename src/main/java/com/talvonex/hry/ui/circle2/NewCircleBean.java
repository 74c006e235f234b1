/*
 * Mutable bean with plain getters and setters and no checks. Any field may be null, so readers
 * must handle a missing type or share_platform.
 */
package com.talvonex.hry.ui.circle2;

/**
 * One cell of the share sheet: type share_url (to share_platform) or copy_url.
 */
public class NewCircleBean {
    private String img;
    private String title;
    private String type;
    private String share_platform;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShare_platform() {
        return share_platform;
    }

    public void setShare_platform(String share_platform) {
        this.share_platform = share_platform;
    }
}
