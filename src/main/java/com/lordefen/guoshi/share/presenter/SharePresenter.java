package com.lordefen.guoshi.share.presenter;

public interface SharePresenter {

    void requestShareContent(String type, String gid);

    void getShareContent(String type, String gid);
}
