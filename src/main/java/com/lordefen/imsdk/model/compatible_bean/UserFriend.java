/*
 * Holds one contact or group member: identity, profile text, flags and an optional in-memory
 * avatar bitmap. It extends HttpResult and is Java-Serializable. The account overrides map onto
 * its own account field. The transient bitmap keeps the Bitmap out of the serialized form.
 * toString prints only a short summary.
 */
package com.lordefen.imsdk.model.compatible_bean;

import android.graphics.Bitmap;

import com.lordefen.commonsdk.net.bean.HttpResult;

import java.io.Serializable;

public class UserFriend extends HttpResult implements Serializable {
    /**
     * Fixes the serialized class version; if it changes, objects serialized with the old value
     * fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 893622200137974627L;

    public String id;

    public String name;

    public String remark;

    /**
     * getAccount and setAccount from HttpResult read and write this field, and it is separate from
     * ym_account.
     */
    public String account;

    public String phone;

    public String gender;

    public String avatar;

    public String qrcode;

    public int star;

    public String signature;

    public String self_remark;

    public String status;

    /**
     * Read through both getGroup_holder and isGroup_holder, which return the same value.
     */
    public boolean group_holder;

    public int type;

    public String ym_account;

    public boolean allowLive;

    /**
     * Marked transient because Android's Bitmap is not Serializable; after deserialization it is
     * null and must be loaded again.
     */
    public transient Bitmap logoBitMap;

    /**
     * Stored as set; nothing in this class derives it from name.
     */
    public String initialLetter;

    @Override
    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Duplicates isGroup_holder so both getter naming styles find the field.
     */
    public boolean getGroup_holder() {
        return group_holder;
    }

    public String getId() {
        return id;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public Bitmap getLogoBitMap() {
        return logoBitMap;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelf_remark() {
        return self_remark;
    }

    public String getSignature() {
        return signature;
    }

    public int getStar() {
        return star;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getYm_account() {
        return ym_account;
    }

    public boolean isAllowLive() {
        return allowLive;
    }

    public boolean isGroup_holder() {
        return group_holder;
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAllowLive(boolean allowLive) {
        this.allowLive = allowLive;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroup_holder(boolean group_holder) {
        this.group_holder = group_holder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public void setLogoBitMap(Bitmap logoBitMap) {
        this.logoBitMap = logoBitMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelf_remark(String self_remark) {
        this.self_remark = self_remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYm_account(String ym_account) {
        this.ym_account = ym_account;
    }

    /**
     * Prints only id, name, avatar and star, with the labels spelled exactly as in the string, so
     * log searches must match these labels.
     */
    @Override
    public String toString() {
        return "UserFriend{" +
                "id='" + id +
                "\'"+
                "name='" + name + '\'' +
                ", avatat='" + avatar + '\'' +
                ", start=" + star +
                '}';
    }
}
