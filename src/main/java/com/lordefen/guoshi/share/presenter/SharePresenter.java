/*
 * Presenter contract for fetching share content by type and gid.
 */
package com.lordefen.guoshi.share.presenter;

import contract.BaseContract;

public interface SharePresenter extends BaseContract.BasePresenter {

    void requestShareContent(String type, String gid);

    void getShareContent(String type, String gid);
}
