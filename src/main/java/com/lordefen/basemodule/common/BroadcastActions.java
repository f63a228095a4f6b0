package com.lordefen.basemodule.common;

/** Actions of the app's local broadcasts. */
public final class BroadcastActions {
    public static final String LOCAL_ACTION = "com.lordefen.guoshi.LOCAL_ACTION";

    private BroadcastActions() {
    }
}
