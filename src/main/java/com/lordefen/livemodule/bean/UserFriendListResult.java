package com.lordefen.livemodule.bean;

import com.lordefen.commonsdk.net.bean.BaseResult;
import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import java.util.ArrayList;
import java.util.List;

/** Reply listing users, e.g. the anonymous bidder names. */
public class UserFriendListResult extends BaseResult {
    public List<UserFriend> result = new ArrayList<>();
}
