/*
 * Holds one product or auction in public fields; several string fields start with non-null
 * defaults so they are not null when nothing sets them, and getters exist only for the goods and
 * auction fields, none for the bidder, price text, name or message fields.
 */
package com.lordefen.livemodule.bean;

/**
 * A live room's product or auction, as the goods API and the room's custom messages carry it.
 * type_id: 1 product, 2 auction; status: 1 / 2 sold, 3 failed.
 */
public class GoodsData {
    public String goods_id = "";
    public String goods_image = "";
    public float goods_price;
    public String goods_url = "";
    /**
     * Stock is text, not a number; it starts as "0" so it has a value when nothing sets it.
     */
    public String goods_stock = "0";
    public String goods_name;
    public int auction_times;
    public long openTime;
    public long deadLine;
    public float step;
    public int status;
    public int type_id;
    public int type;
    public String account;
    /**
     * Text, kept apart from the float goods_price; starts as "0".
     */
    public String price = "0";
    public String name = "";
    /**
     * No default: null when nothing sets it, unlike name.
     */
    public String last_name;
    public String last_account;
    public String msg_anchor;
    public String msg_audience;
    public int likeTotal;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public int getAuction_times() {
        return auction_times;
    }

    public long getOpenTime() {
        return openTime;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public float getStep() {
        return step;
    }

    public int getStatus() {
        return status;
    }

    public int getType_id() {
        return type_id;
    }
}
