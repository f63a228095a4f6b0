/* Stand-in for the Tencent live SDK's push settings (the stand-in pusher has none to apply). */
package com.tencent.rtmp;

public class TXLivePushConfig {
}
