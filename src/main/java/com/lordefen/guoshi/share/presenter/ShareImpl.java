package com.lordefen.guoshi.share.presenter;

import com.lordefen.guoshi.share.activity.IShareView;

import app.net.ApiClient;

import du.ApiHelper;
import du.HttpResult;
import du.LogHelper;
import du.AppPreferences;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ShareImpl implements SharePresenter {

    private IShareView iView = null;

    public ShareImpl(IShareView iView) {
        this.iView = iView;
    }

    @Override
    public void requestShareContent(String type,String gid) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("type",type);
        params.put("gid",gid);

       int isLogin = AppPreferences.getInstance().getValueFromInt("is_logining", 0) != 0 ? 1 : 0;

        ApiClient.getInstance().generatePostRequest(ApiHelper.SHARE_INFO_URL, isLogin, params, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.ajax("获取分享信息失败", e.toString());
                iView.handleShareResult("error",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpResult httpResult = ApiHelper.getHttpResult(response.body().string());

                if (httpResult.getCode().equals("1")){
                    iView.handleShareResult("1",httpResult.getResult());
                }else {
                    String errorMsg = null;
                    if((errorMsg = httpResult.getResult().getMsg()) == null){
                        errorMsg = ApiHelper.DEFAULT_ERROR_MSG;
                    }
                    iView.handleShareResult(httpResult.getCode(),errorMsg);
                }

            }
        });

    }

    @Override
    public void getShareContent(String type, String gid) {


        HashMap<String, Object> params = new HashMap<>();

        params.put("type",type);
        params.put("gid",gid);

        int isLogin = AppPreferences.getInstance().getValueFromInt("is_logining", 0) != 0 ? 1 : 0;

        ApiClient.getInstance().generatePostRequest(ApiHelper.SHARE_INFO_URL, isLogin, params, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.ajax("获取分享信息失败", e.toString());
                iView.getShareContent("error",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                HttpResult httpResult = ApiHelper.getHttpResult(response.body().string());

                if (httpResult.getCode().equals("1")){
                    iView.getShareContent("1",httpResult.getResult());
                }else if (httpResult.getCode().contains("403")){
                    iView.getShareContent(httpResult.getCode(),"");
                }else {
                    iView.getShareContent(httpResult.getCode(),httpResult.getResult().getMsg());
                }

            }
        });

    }
}
