package com.lordefen.livemodule.bean;

/** A room's custom goods message: what happened (type) to which goods (data). */
public class GoodsInfo {
    public int type;
    public GoodsData data;
}
