package com.lordefen.imsdk.model.compatible_bean;

/** One entry of the system message list: its icon, title, badge colour and count, and the page it opens. */
public class SystemMessages {

    public String icon;

    public String title;

    public String color;

    public String num;

    public String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
