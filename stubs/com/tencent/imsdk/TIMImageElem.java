/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.util.ArrayList;

/** The image file stays where it is; the cloud hands out its path as the URL of every size. */
public class TIMImageElem extends TIMElem {
    private String path;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() { type = TIMElemType.Image; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public ArrayList<TIMImage> getImageList() { return imageList; }
}
