package com.hyphenate.easeui.bean;

import com.hyphenate.easeui.domain.EaseUser;

/** A robot contact (robots table): a user with a name, nick and avatar. */
public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username);
    }
}
