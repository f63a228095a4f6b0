/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

public class TIMVideo {
    private String type;
    private long duaration;
    private long size;
    String path;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public long getDuaration() { return duaration; }

    public void setDuaration(long duaration) { this.duaration = duaration; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    /** The URL of the video as the sender's file path (the cloud keeps files in place). */
    public void getUrl(TIMValueCallBack<String> callback) {
        IMCloud.post(() -> {
            if (path == null) {
                callback.onError(6004, "no video");
            } else {
                callback.onSuccess(path);
            }
        });
    }
}
