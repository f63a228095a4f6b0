package com.lordefen.sharerouter.mvp.view;

import com.lordefen.sharerouter.bean.ShareResult;

/** A screen that asks the server what to share: gets the share settings reply, or null when the request failed. */
public interface IShareView {
    void getShareContent(ShareResult result);
}
