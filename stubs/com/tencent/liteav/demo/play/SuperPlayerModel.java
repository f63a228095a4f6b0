/* Stand-in for the Tencent video player's model: which file to play. */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appid;
    public String fileid;
    public String title;
}
