/*
 * Carries one user's profile: identity, display fields such as name, avatar, remark and signature,
 * contact data, a group-holder flag, a live permission flag, an initial letter and an in-memory
 * avatar Bitmap. It extends HttpResult and implements Serializable, so an instance can go through
 * Java serialization with the transient Bitmap left behind. Getters and setters read and write the
 * public fields directly. getAccount and setAccount override the HttpResult versions, so the
 * account is kept in this class's own field.
 */
package com.lordefen.loginmodule.bean;

import android.graphics.Bitmap;

import com.lordefen.commonsdk.net.bean.HttpResult;

import java.io.Serializable;

public class UserFriend extends HttpResult implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class; changing it makes older data fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 3680072815372328110L;

    public String remark;
    public String id;
    public String name;
    public String avatar;
    public int star;
    public int type;
    public String qrcode;
    public String phone;
    public String gender;
    public String status;
    public String account;
    public String signature;
    public String self_remark;
    public boolean group_holder;
    public String ym_account;
    /**
     * Bitmap is not Serializable, so the field is left out when a UserFriend is serialized.
     */
    public transient Bitmap logoBitMap;
    public boolean allowLive;//是否有权限开启直播

    public boolean isAllowLive() {
        return allowLive;
    }

    public void setAllowLive(boolean allowLive) {
        this.allowLive = allowLive;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String initialLetter;

    public Bitmap getLogoBitMap() {
        return logoBitMap;
    }

    public void setLogoBitMap(Bitmap logoBitMap) {
        this.logoBitMap = logoBitMap;
    }

    public String getYm_account() {
        return ym_account;
    }

    public void setYm_account(String ym_account) {
        this.ym_account = ym_account;
    }

    /**
     * getGroup_holder and isGroup_holder both return the same field, so code that looks up either
     * the get or the is naming form finds the value.
     */
    public boolean getGroup_holder() {
        return group_holder;
    }

    public boolean isGroup_holder() {
        return group_holder;
    }

    public void setGroup_holder(boolean group_holder) {
        this.group_holder = group_holder;
    }

    public String getSelf_remark() {
        return self_remark;
    }

    public void setSelf_remark(String self_remark) {
        this.self_remark = self_remark;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Overrides the inherited account accessor so reads and writes go to this class's account
     * field rather than to whatever HttpResult stores.
     */
    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints only id, name, avatar and star; phone, account and the other fields stay out of any
     * log output built from it.
     */
    @Override
    public String toString() {
        return "UserFriend{" +
                "id='" + id +
                "'name='" + name + '\'' +
                ", avatat='" + avatar + '\'' +
                ", start=" + star +
                '}';
    }
}
