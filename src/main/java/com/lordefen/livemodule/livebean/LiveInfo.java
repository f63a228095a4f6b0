/*
 * Holds the data of one live room as a plain bean: an anchor and an audience list of UserFriend,
 * room and audience numbers, two URL strings, store, file and goods ids, share data, a like total,
 * favorite and resume flags, a type and an end time. Every field is public and also has a getter
 * and setter pair, so callers can read or write the same state either way. The class does no
 * checks or conversion of its own.
 */
package com.lordefen.livemodule.livebean;

import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import java.util.List;

public class LiveInfo {
    /**
     * Kept as an int rather than a boolean, and the setter stores the value as given, so any
     * number can be held here, not just 0 or 1.
     */
    public int isResume;
    public List<UserFriend> audiences;
    public String store_id;
    public UserFriend anchor;
    public String roomNum;
    /**
     * audiNum is a String, so no counting or arithmetic happens on it here; it stays exactly as it
     * was set.
     */
    public String audiNum;
    public String liveURL;
    public int type;
    /**
     * endTime is a long, wide enough for a millisecond timestamp; nothing in this class compares,
     * checks or converts it.
     */
    public long endTime;

    /**
     * 分享信息
     */
    public JsBridgeTools share;

    /**
     * 点赞总数
     */
    public int likeTotal;

    public int getIsResume() {
        return isResume;
    }

    public void setIsResume(int resume) {
        isResume = resume;
    }

    public String getLiveURL() {
        return liveURL;
    }

    public void setLiveURL(String liveURL) {
        this.liveURL = liveURL;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getAudiNum() {
        return audiNum;
    }

    public void setAudiNum(String audiNum) {
        this.audiNum = audiNum;
    }

    public List<UserFriend> getAudiences() {
        return audiences;
    }

    public void setAudiences(List<UserFriend> audiences) {
        this.audiences = audiences;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public UserFriend getAnchor() {
        return anchor;
    }

    public void setAnchor(UserFriend anchor) {
        this.anchor = anchor;
    }

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Like isResume, isFavorite is an int flag that the setter copies unchecked.
     */
    public int isFavorite;

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int favorite) {
        isFavorite = favorite;
    }
    public String filedId;

    public String getFiledId() {
        return filedId;
    }

    public void setFiledId(String filedId) {
        this.filedId = filedId;
    }
    public String goodsID;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public JsBridgeTools getShare() {
        return share;
    }

    public void setShare(JsBridgeTools share) {
        this.share = share;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }
}
