package com.lordefen.livemodule.bean;

import com.lordefen.commonsdk.net.bean.BaseResult;

/** Reply of the live goods API: result.data is the goods. */
public class GoodsInfoResult extends BaseResult {
    public Result result;

    public static class Result {
        public GoodsData data;
    }
}
