// Stand-in for the GSY video player library (not served here): keeps the players that play, to release them all.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public final class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> PLAYING = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static void register(StandardGSYVideoPlayer player) {
        if (!PLAYING.contains(player)) PLAYING.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer p : new ArrayList<>(PLAYING)) p.release();
        PLAYING.clear();
    }
}
