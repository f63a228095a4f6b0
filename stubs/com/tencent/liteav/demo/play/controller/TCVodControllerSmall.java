/* Stand-in for the Tencent video player's small (window) controller bar, with its fullscreen
   button. */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.widget.ImageView;

public class TCVodControllerSmall extends TCVodControllerBase {
    public TCVodControllerSmall(Context context) {
        super(context);
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(context.getResources().getIdentifier("iv_fullscreen", "id", context.getPackageName()));
        fullscreen.setOnClickListener(v -> {
            if (mVodController != null) mVodController.onRequestPlayMode(2);
        });
        addView(fullscreen);
    }
}
