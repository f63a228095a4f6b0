/*
 * Broadcaster-side live room callbacks, added on top of the shared room view contract.
 */
package app.liveroom.ui;

public interface BroadcasterView extends LiveRoomView {

    /**
     * 举报直播成功 退出直播
     */
    void reportLiveSuccess();


    /**
     * 提示直播结束
     */
    void alertLiveEnd();

    /**
     * 开播失败
     */
    void openLiveFailed();

}
