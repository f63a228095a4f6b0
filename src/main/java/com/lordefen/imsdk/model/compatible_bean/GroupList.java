package com.lordefen.imsdk.model.compatible_bean;

import com.lordefen.commonsdk.net.bean.BaseResult;

import java.util.List;

/** Groups found by a group search (code "1" = success). */
public class GroupList extends BaseResult {

    public List<Group> result;

    public List<Group> getResult() {
        return result;
    }

    public void setResult(List<Group> result) {
        this.result = result;
    }
}
