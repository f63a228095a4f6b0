/*
 * Holds the live card's state in private fields and pushes two of them to listeners: setPrice
 * emits each new price and setAuctionTimes emits whether the bid count is non-zero, through
 * PublishSubjects that the subscribe methods expose. Subscribers see only values set after they
 * subscribe, so a card should read the getters once and then subscribe; every other setter changes
 * state without notice.
 */
package com.lordefen.livemodule.livebean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * The product or auction card of a live room. type: 0 on sale, 1 sold out, 2 auction not started,
 * 3 bidding, 4 sold at auction, 5 auction failed; auctionType: 1 product, 2 auction.
 */
public class AuctionInfo {
    /**
     * Emits on the thread that calls setPrice; subscribers run there unless they switch threads
     * themselves.
     */
    private final PublishSubject<Float> priceChanges = PublishSubject.create();
    private final PublishSubject<Boolean> bidTimesChanges = PublishSubject.create();
    private String imageUrl = "";
    private float price;
    private float priceStep;
    private String goodsUrl = "";
    private String goodsId = "";
    private long startTime;
    private long stopTime;
    private long duration;
    private int type;
    private int auctionType;
    private int auctionTimes;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
        // Emits even when the price is unchanged; setPrice(10f) twice sends 10.0 twice.
        priceChanges.onNext(price);
    }

    public float getPriceStep() {
        return priceStep;
    }

    public void setPriceStep(float priceStep) {
        this.priceStep = priceStep;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }

    public int getAuctionTimes() {
        return auctionTimes;
    }

    public void setAuctionTimes(int auctionTimes) {
        this.auctionTimes = auctionTimes;
        // Emits the bid flag, not the count: setAuctionTimes(3) sends true, setAuctionTimes(0)
        // sends false, and repeated values are sent again.
        bidTimesChanges.onNext(auctionTimes != 0);
    }

    /** The card follows the price: each new price goes to onChange. */
    public Disposable subscribePriceChange(Consumer<Float> onChange) {
        // Keep the Disposable and dispose it when the card goes; until then the subject keeps a
        // reference to onChange.
        return priceChanges.subscribe(onChange);
    }

    /** The card follows whether anyone has bid yet. */
    public Disposable subscribeBidTimeChange(Consumer<Boolean> onChange) {
        // Also needs disposing; only setAuctionTimes feeds it.
        return bidTimesChanges.subscribe(onChange);
    }



    @Override
    public String toString() {
        // Leaves out imageUrl, goodsUrl and duration.
        return "AuctionInfo{goodsId=" + goodsId + ", type=" + type + ", auctionType=" + auctionType
                + ", price=" + price + ", priceStep=" + priceStep + ", startTime=" + startTime
                + ", stopTime=" + stopTime + ", auctionTimes=" + auctionTimes + "}";
    }
}
