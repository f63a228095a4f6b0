/*
 * Holds the account, phone and three yes/no flags: whether a phone must be bound, whether WeChat
 * must be bound, and whether a password is set. Each value is a public field that also has a plain
 * getter and setter.
 */
package com.lordefen.minemodule.setting.bean;

import com.lordefen.commonsdk.net.bean.HttpResult;

/**
 * 获取当前账号绑定信息
 */
public class UserInfoStatus extends HttpResult {
    public String account;
    public String phone;
    public boolean need_bind_phone;
    public boolean need_bind_wechat;
    public boolean set_pwd;

    /**
     * Overrides the accessor inherited from HttpResult so it reads this class's own account field.
     * The overriding setter below writes the same field, so the pair stays consistent.
     */
    @Override
    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isNeed_bind_phone() {
        return need_bind_phone;
    }

    public boolean isNeed_bind_wechat() {
        return need_bind_wechat;
    }

    public boolean isSet_pwd() {
        return set_pwd;
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
    }

    public void setNeed_bind_phone(boolean need_bind_phone) {
        this.need_bind_phone = need_bind_phone;
    }

    public void setNeed_bind_wechat(boolean need_bind_wechat) {
        this.need_bind_wechat = need_bind_wechat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSet_pwd(boolean set_pwd) {
        this.set_pwd = set_pwd;
    }
}
