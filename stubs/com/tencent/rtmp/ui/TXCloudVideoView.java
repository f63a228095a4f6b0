/* Stand-in for the Tencent live SDK's video view: a plain view that shows a solid "picture" while a
   stream is shown in it. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or clears the stand-in picture. */
    public void showPicture(boolean on) {
        setBackgroundColor(on ? Color.DKGRAY : Color.TRANSPARENT);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        showPicture(false);
    }
}
