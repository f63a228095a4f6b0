package app.config3;

import app.net.ServerUrls;

/**
 * Live room calls (all POST JSON, auth 1) on the service site.
 */
public final class LiveApi {
    private static final String LIVE = ServerUrls.SERVICE_URL + "/api/live";

    /** {room_goods_id} → result.data: the goods on show. */
    public static final String GET_GOODS_INFO = LIVE + "/getGoodsInfo";
    /** {product_id}: closes the auction to the highest bid. */
    public static final String REQUEST_SEND_AUCTION_DEAL = LIVE + "/auctionDeal";
    /** {counts, live_id}: likes given since the last report. */
    public static final String LIVE_LIKE = LIVE + "/like";
    /** {live_id} */
    public static final String REPORT_ENTER_LIVE = LIVE + "/enter";
    /** {live_id} */
    public static final String REPORT_LEAVE_LIVE = LIVE + "/leave";
    /** {live_id} */
    public static final String REPORT_START_LIVE = LIVE + "/start";
    /** {live_id, content} */
    public static final String REPORT_END_LIVE = LIVE + "/end";
    /** {type=store, store_id} */
    public static final String SET_FAVOURITE = LIVE + "/setFavourite";
    /** {product_id, new_price} */
    public static final String AUCTION_BID = LIVE + "/bid";
    // The two lists to push into a chat (PushProductActivity, PushLiveActivity) have no path in the
    // tree; these two are named here in the style of the calls above.
    /** {type: 1 products / 2 auctions, page from 1} → result.data: my rooms' goods, shop_name, more_data. */
    public static final String PUSH_GOODS_LIST = LIVE + "/pushGoodsList";
    /** {page from 1} → result.data: my live rooms (room_id, brief, image, open_time), more_data. */
    public static final String PUSH_LIVE_LIST = LIVE + "/pushLiveList";

    private LiveApi() {
    }
}
