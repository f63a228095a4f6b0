package app.liveroom.ui;

import androidx.annotation.NonNull;

/**
 * toast and play take non-null text, so pass an empty string rather than null.
 */
public interface LivePlayerView {

    /**
     * 播放
     *
     * @param code    日志code
     * @param msg     提示信息 不为null
     * @param message 日志信息
     */
    void play(int code, @NonNull String msg, @NonNull String message);


    /**
     * 隐藏关注按钮
     */
    void hideFocusBtn();

    /**
     * 弹出Toast
     */
    void toast(@NonNull String message);
}
