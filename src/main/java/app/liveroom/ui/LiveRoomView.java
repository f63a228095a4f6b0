/*
 * Callbacks through which live room logic updates the screen: welcome, purchase, payment and bid
 * animations, audience counts, praise, product and auction changes, countdown extensions and chat
 * list updates. The room number getter and the auction result argument are marked nullable, so
 * implementations must handle null in both places.
 */
package app.liveroom.ui;

import com.lordefen.livemodule.bean.GoodsData;

import app.group.model.Message2;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * AudienceView and BroadcasterView both extend this, so every method here must be implemented by
 * each kind of room screen.
 */
public interface LiveRoomView {

    void initPresenter();

    /**
     * 关注成功
     */
    void focusSuccess();

    /**
     * 显示欢迎动画
     */
    void showWelcomeAnimator();

    /**
     * 显示购买动画
     */
    void showBuyAnimator();

    /**
     * 显示支付动画
     */
    void showPayAnimator();

    /**
     * 显示出价动画
     */
    void showBidAnimator(@NonNull String nickName, @NonNull String price);

    /**
     * 用户退出 更新观众数
     */
    void onAudienceQuit(int onlineCount);

    /**
     * 新用户进入
     */
    void onNewAudienceEnter(@NonNull String muzzle);

    /**
     * 点赞数变化
     */
    void onPraiseChanged();

    /**
     * 获取liveRoomNum
     */
    @Nullable
    String getLiveRoomNum();

    /**
     * 获得变更宝贝的消息 变更宝贝
     */
    void changeProductInfo();

    /**
     * 隐藏商品信息
     */
    void hideProductCard();

    /**
     * 出价失败
     */
    void showBidFailed(@NonNull String message);

    /**
     * 拍卖结果动画
     */
    void showAuctionResult(@Nullable GoodsData goodsInfo);

    /**
     * 获得变更拍品的消息 变更拍品
     */
    void changeAuctionInfo();

    /**
     * 收到新的最新消息
     */
    void notifyNewMessage(int updateStatus, boolean autoScroll);

    /**
     * 延长倒计时
     */
    void extendCountDown(long leftMilliseconds);

    /**
     * 初始化聊天列表 的数据
     */
    void initChat(@NonNull ArrayList<Message2> list);
}
