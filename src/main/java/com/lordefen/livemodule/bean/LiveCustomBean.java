package com.lordefen.livemodule.bean;

/** The sender of a room message, as its custom data carries it. */
public class LiveCustomBean {
    public String userID;
    public String avatar;
    public String name;
}
