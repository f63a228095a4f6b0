/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final long width;
    private final long height;
    private final long size;

    TIMImage(TIMImageType type, String url, long width, long height, long size) {
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public TIMImageType getType() { return type; }

    public String getUrl() { return url; }

    public long getWidth() { return width; }

    public long getHeight() { return height; }

    public long getSize() { return size; }
}
