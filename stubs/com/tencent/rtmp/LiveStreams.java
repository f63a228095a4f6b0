/* Part of the Tencent live SDK stand-in: the streams published in this process, so that a player
   on a URL sees the pusher on that URL begin and end (the real SDK goes through a CDN). */
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LiveStreams {
    /** Player events the app listens for: the stream (re)started, the stream is gone. */
    static final int PLAY_EVT_PLAY_BEGIN = 1007;
    static final int PLAY_ERR_NET_DISCONNECT = -2301;
    /** Pusher event: publishing began. */
    static final int PUSH_EVT_PUSH_BEGIN = 1002;

    private static final Map<String, TXLivePusher> pushers = new HashMap<>();
    private static final List<TXLivePlayer> players = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    static synchronized boolean isLive(String url) {
        return pushers.containsKey(url);
    }

    static synchronized void publish(String url, TXLivePusher pusher) {
        pushers.put(url, pusher);
        for (TXLivePlayer player : new ArrayList<>(players)) {
            if (url.equals(player.url)) player.event(PLAY_EVT_PLAY_BEGIN);
        }
    }

    static synchronized void unpublish(TXLivePusher pusher) {
        String url = pusher.url;
        if (url == null || pushers.get(url) != pusher) return;
        pushers.remove(url);
        for (TXLivePlayer player : new ArrayList<>(players)) {
            if (url.equals(player.url)) player.event(PLAY_ERR_NET_DISCONNECT);
        }
    }

    static synchronized void watch(TXLivePlayer player, boolean on) {
        players.remove(player);
        if (on) players.add(player);
    }

    static void post(Runnable r) {
        main.post(r);
    }

    static Bundle emptyParam() {
        return new Bundle();
    }

    private LiveStreams() {
    }
}
