package com.lordefen.guoshi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A WeChat authorisation answer as WXCardFaceObserver hands it on: its state and, on OK, the
 * one-time code for /apiCenter/wxCallback or /apiCenter/weixinBind.
 */
public final class WXResult {

    public enum STATE {
        OK,
        CANCEL,
        DENIED,
        FAIL
    }

    @NotNull
    private final STATE state;
    @Nullable
    private final String code;

    public WXResult(@NotNull STATE state, @Nullable String code) {
        this.state = state;
        this.code = code;
    }

    @NotNull
    public STATE getState() {
        return state;
    }

    @Nullable
    public String getCode() {
        return code;
    }
}
