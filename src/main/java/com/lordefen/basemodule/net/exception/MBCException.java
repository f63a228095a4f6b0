package com.lordefen.basemodule.net.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0003\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/lordefen/basemodule/net/exception/MBCException;", "", "()V", "Companion", "commonsdk_release"})
public final class MBCException extends Throwable {
    public static final int ACCESS_TOKEN_TIMEOUT = 2;
    public static final Companion Companion = new Companion(null);
    public static final int ACCESS_TOKEN_ERROR = 1;
    public static final int AUTH_TOKEN_ERROR = 4;
    public static final int ACCESS_TOKEN_NOT_EXIST = 3;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
