/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.adapter;

public class CommonConstants {
    public enum E_ChannelMode { E_ChannelIMSDK }
}
