package app.liveroom.ui;

/**
 * 观众
 *
 */
public interface AudienceView extends LiveRoomView {


    /**
     * 进入房间成功
     */
    void enterRoomSuccess();

    /**
     * 恢复状态
     */
    void resumeBtnStatus();

    /**
     * 直播结束
     */
    void showLiveEnd();

    /**
     * 服务器点赞
     */
    void addPraise(int num);

    /**
     * 进入房间失败
     */
    void enterRoomFailed();

    /**
     * 清空输入框
     */
    void clearEditText();

    /**
     * 通知拍卖提醒
     */
    void notifyAuctionChange(float price, boolean flag);
}
