/* Stand-in for the Tencent video player's quality item. */
package com.tencent.liteav.demo.play.view;

public class TCVideoQulity {
    public int index;
    public String name;
    public String title;
}
