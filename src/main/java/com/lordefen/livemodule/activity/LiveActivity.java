/*
 * Runs the anchor (broadcaster) side of a live room: it pushes the camera through a Tencent
 * TXLivePusher and drives the room UI through a LiveAnchorPresenter. onCreate calls
 * createOrRestoreRoom, which builds the pusher, installs its event listener and asks the presenter
 * to start. The presenter then answers through the BroadcasterView callbacks. reportLiveSuccess
 * starts pushing and the preview, then runs createOrRestoreRoomSuccess, which starts the
 * elapsed-time ticker and schedules a 15-minute warning. openLiveFailed closes the screen. Ending
 * the live goes through confirmEndLive or alertLiveEnd, which dismiss the chat room and report the
 * end, and stopPush tears down the pusher and both handler runnables.
 */
package com.lordefen.livemodule.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import common.StoragePaths;
import app.common.BitmapUtils;
import app.common.BoundedThreadPool;

import app.callback2.ResultCallback;

import app.price.LiveChatHelper;
import live.R;

import app.live.audience.LiveAnchorPresenter;

import dialog.BeautyDialog;
import app.live.dialog.BottomProductDialog;
import dialog.WebDialog;

import app.liveroom.ui.BroadcasterView;

import app.log.LogPrinter;

import app.live.LiveTab;

import app.net.ServerUrls;

import bridge.ResponseCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imsdk.model.compatible_bean.UserFriend;
import com.lordefen.livemodule.livebean.JsBridgeTools;
import com.lordefen.livemodule.livebean.LiveInfo;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import crypto.CryptoUtil;

import db.AnonymousCache;

import image.upload.ImageUploadUtil;
import image.upload.OnUploadCompleteListener;
import image.upload.UploadImageResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import web.OnCaptureListener;

import ui.DensityUtil;
import ui.NavigationStateListener;

import io.reactivex.functions.Consumer;

@Route(path = "/live/anchor")
public final class LiveActivity extends LiveBaseActivity<BroadcasterView, LiveAnchorPresenter> implements BroadcasterView {
    public static final Object lock = new Object();
    public static final Companion Companion = new Companion();

    public IconTextView mBtnSwitch;

    public IconTextView mBtnBeauty;

    public RelativeLayout mRlSurface;
    /**
     * Created in initLivePusher from onCreate; onPause, onResume, stopPush and the button handlers
     * all dereference it without a null check, so they rely on onCreate having run first.
     */
    public TXLivePusher mLivePusher;

    public IconTextView mBtnEasyAuction;

    /**
     * Built by alertLiveEnd and shown only from the chat-room dismissal callbacks; kept as a field
     * so those callbacks can check isShowing before showing it.
     */
    public AlertDialog endLiveDialog;
    /**
     * Stays 0 until createOrRestoreRoomSuccess sets it; timeRun shows "00:00:00" while it is 0.
     */
    public long startTime;

    public TextView mTvAnchorName;

    public TextView mTvPraiseCount;
    /**
     * Lazily created map of view id to View, used only by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * 美颜参数
     */
    public int beauty = 3;
    /**
     * These four values are always passed together to setBeautyFilter in the order style, beauty,
     * white, ruddiness; they start at 3, 2, 1 and 0 and change only through the beauty dialog.
     */
    public int white = 2;
    public int runndiness = 1;
    public int beautyStyle;

    /**
     * The view is attached before initLiveInfo so the presenter can call back into it; a missing
     * "data" extra is passed on as an empty string rather than null.
     */
    @Override
    public void initPresenter() {
        setLivePresenter(new LiveAnchorPresenter());
        getLivePresenter().attachView(this);
        String stringExtra = getIntent().getStringExtra("data");
        getLivePresenter().initLiveInfo(stringExtra == null ? "" : stringExtra);
    }

    /**
     * Binds the views by id and wires the click handlers; mLivePusher is only used inside the
     * handlers, so it can still be null while this runs.
     */
    @Override
    public void initView() {
        View view = findViewById(R.id.live_beauty);
        mBtnBeauty = (IconTextView) view;

        View view2 = findViewById(R.id.live_easy_auction);
        mBtnEasyAuction = (IconTextView) view2;

        View view3 = findViewById(R.id.live_anchor_name);
        mTvAnchorName = (TextView) view3;

        View view4 = findViewById(R.id.live_praise_count);
        mTvPraiseCount = (TextView) view4;

        mBtnEasyAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The snapshot is delivered asynchronously and may be null, which
                // handleEasyAuction handles with a toast.
                LiveActivity.this.mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                    @Override
                    public final void onSnapshot(Bitmap bitmap) {
                        LiveActivity.this.handleEasyAuction(bitmap);
                    }
                });
            }
        });
        mBtnBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveActivity.this.showBeautyDialog();
            }
        });

        View view5 = findViewById(R.id.live_surface);
        mRlSurface = (RelativeLayout) view5;

        View view6 = findViewById(R.id.live_switch);
        mBtnSwitch = (IconTextView) view6;
        mBtnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveActivity.this.mLivePusher.switchCamera();
            }
        });

        // The back button and the system back key both go through the same confirmation dialog.
        getMBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveActivity.this.confirmEndLive();
            }
        });
        ((IconTextView) findViewById(R.id.live_shop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The goods page URL is the server base plus the room number; with no live info
                // the live_id parameter is left empty.
                BottomProductDialog goodsDialog = new BottomProductDialog();
                Bundle bundle = new Bundle();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ServerUrls.accessor.getUNSTABLE_MAIN());
                stringBuilder.append("/LiveClient/live/anchor_goods.html?live_id=");
                LiveInfo liveInfo = getLivePresenter().getLiveInfo();
                String str = liveInfo != null ? liveInfo.getRoomNum() : null;
                if (str == null) str = "";
                bundle.putString("url", stringBuilder.append(str).toString());
                bundle.putBoolean("transParent", true);
                goodsDialog.setArguments(bundle);
                goodsDialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Opens the timed-auction web page for the captured frame; when the page asks for a capture,
     * the bitmap is saved to a file, its encrypted path is returned, and the file is uploaded in
     * the background.
     */
    private final void handleEasyAuction(final Bitmap bitmap) {
        if (bitmap == null) {
            toast("截图出错,请重试");
            return;
        }
        WebDialog webDialog = new WebDialog();
        StringBuilder stringBuilder;
        Bundle bundle = new Bundle();
        stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.accessor.getUNSTABLE_MAIN());
        stringBuilder.append("/AuctionClient/auction/timeAuction.html?live_id=");
        LiveInfo liveInfo = getLivePresenter().getLiveInfo();
        // Unlike the goods URL, the room number is appended without a fallback, so a missing live
        // info appends the text "null".
        stringBuilder.append(liveInfo != null ? liveInfo.getRoomNum() : null);
        stringBuilder.append("&room_name=");
        LiveInfo liveInfo2 = getLivePresenter().getLiveInfo();
        String roomName = null;
        if (liveInfo2 != null) {
            JsBridgeTools share = liveInfo2.getShare();
            if (share != null) {
                roomName = share.getTitle();
            }
        }
        // The share title is percent-encoded because it is user text placed in a query parameter.
        stringBuilder.append(Uri.encode(roomName));
        bundle.putString("url", stringBuilder.toString());
        bundle.putBoolean("transParent", true);
        webDialog.setArguments(bundle);
        // Runs each time the page requests a capture; every run writes and uploads a new file from
        // the same bitmap.
        webDialog.setOnCaptureListener(new OnCaptureListener() {
            @Override
            public void capture(final ResponseCallback function) {
                // The millisecond timestamp keeps repeated captures from overwriting each other's
                // file.
                final String path = StoragePaths.paths.getImagePath() + "/easyAuction" + System.currentTimeMillis()
                        + ".jpg";
                // The save result is only logged; the path is still sent and the upload still
                // attempted when saving fails.
                boolean saveImageToLocal = BitmapUtils.saveImageToLocal(path, bitmap);
                LiveTab.instance.d("easeAuction截图保存结果", String.valueOf(saveImageToLocal));
                System.currentTimeMillis();
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // the web page first receives the encrypted local path, then the server id once uploaded
                function.onCallBack("{ \"code\" : 2, \"result\" : { \"path\" : \"" + CryptoUtil.aesEncrypt(path)
                        + "\" } }");
                // Uploading happens on the shared thread pool so the UI thread is not blocked.
                BoundedThreadPool.executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        ImageUploadUtil.INSTANCE.uploadSingleImageJVM(path, new OnUploadCompleteListener() {
                            @Override
                            public void onComplete(final UploadImageResult result) {
                                // The local file is deleted after the upload whether it succeeded
                                // or not.
                                new File(path).delete();
                                // Toasts and the web callback must run on the UI thread, so the
                                // result is handed back there.
                                LiveActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // On success the page gets code 1 with the server id; on
                                        // failure it gets just code 0.
                                        if (result.getStatus()) {
                                            LiveActivity.this.toast("上传成功");
                                            function.onCallBack("{ \"code\":1,\"result\" : { \"serverId\" : \""
                                                    + result.getServiceID() + "\"} }");
                                        } else {
                                            function.onCallBack("{\"code\":0}");
                                        }
                                    }
                                });
                            }
                        }, null);
                    }
                });
            }
        });
        webDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Called from createOrRestoreRoomSuccess once live info is loaded; every access tolerates a
     * null LiveInfo, and a missing anchor name shows as empty text.
     */
    @Override
    public void initData() {
        LiveAnchorPresenter livePresenter = getLivePresenter();
        LiveInfo liveInfo = getLivePresenter().getLiveInfo();
        livePresenter.addAudiences(liveInfo != null ? liveInfo.getAudiences() : null);
        TextView anchorNameView = mTvAnchorName;
        LiveInfo liveInfo2 = getLivePresenter().getLiveInfo();
        UserFriend anchor = liveInfo2 != null ? liveInfo2.getAnchor() : null;
        String str = anchor != null ? anchor.getName() : null;
        if (str == null) str = "";
        anchorNameView.setText(str);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Asks before ending the live; only the positive button calls endLive, and the negative one
     * just closes the dialog.
     */
    private final void confirmEndLive() {
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle((CharSequence) "退出直播间").setMessage((CharSequence) "下播后您将无法再进入该直播间,确定下播吗？").setPositiveButton((CharSequence) "下播", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                LiveActivity.this.endLive();
                dialogInterface.dismiss();
            }
        }).setNegativeButton((CharSequence) "继续直播", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        }).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                // -1 is DialogInterface.BUTTON_POSITIVE; the tint is applied in onShow because the
                // dialog's buttons are only available once it is shown.
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(getBaseContext(), R.color.common_theme_color));
            }
        });
        dialog.show();
    }

    /**
     * The order matters: initPushListener calls setPushListener on the pusher that initLivePusher
     * just created, and startPush comes last so the listener is in place before pushing starts.
     */
    private final void createOrRestoreRoom() {
        setShowSelfAnimate((String) null);
        initLivePusher();
        initPushListener();
        getLivePresenter().startPush();
    }

    /**
     * Runs on the UI thread after the pusher has started; it records the start time, loads goods
     * info, fills the anchor views, applies beauty settings and starts both timers.
     */
    private final void createOrRestoreRoomSuccess() {
        startTime = System.currentTimeMillis();

        LiveInfo liveInfo = getLivePresenter().getLiveInfo();
        String goodsID = liveInfo != null ? liveInfo.getGoodsID() : null;
        if (goodsID == null) goodsID = "";
        getLivePresenter().getGoodsInfo(goodsID);
        initData();
        initBeauty();
        // Starts the once-per-second elapsed-time ticker; stopPush removes it.
        getHandle().post(timeRun);
        LogPrinter logPrinter = LiveTab.instance;
        LiveInfo liveInfo1 = getLivePresenter().getLiveInfo();
        logPrinter.i("直播结束时间", String.valueOf(liveInfo1 != null ? Long.valueOf(liveInfo1.getEndTime()) : null));
        LiveInfo liveInfo2 = getLivePresenter().getLiveInfo();
        if (liveInfo2 == null) return;
        // remind the anchor 15 minutes before the live ends
        long d = liveInfo2.getEndTime() * 1000 - System.currentTimeMillis() - (1000 * 60 * 15);
        LiveTab.instance.i("直播剩余时间", String.valueOf(d));
        getHandle().postDelayed(endLiveRun, d);
    }

    private final void initBeauty() {
        // Reapplies all four beauty values at once, so changing any single slider resends the full
        // set.
        mLivePusher.setBeautyFilter(beautyStyle, beauty, white, runndiness);
    }

    /**
     * Builds a new pusher bound to this activity and gives it a freshly created default
     * TXLivePushConfig.
     */
    private final void initLivePusher() {
        mLivePusher = new TXLivePusher(this);

        mLivePusher.setVideoQuality(3, true, false);
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePusher.setConfig(mLivePushConfig);
    }

    /**
     * Reacts to three pusher error events, each shown in the live status text along with what was
     * already there; onNetStatus is left empty.
     */
    private final void initPushListener() {
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int eventCode, Bundle bundle) {
                LiveTab.instance.i("推流信息", eventCode + " : " + bundle);
                // The network-disconnect message is put before the existing status text and
                // pushing stops; the camera and mic tips for -1301 and -1302 are added after it,
                // and pushing continues.
                if (eventCode == -1307) {
                    CharSequence statusText = getMTvLiveStatus().getText();
                    getMTvLiveStatus().setText(getString(R.string.live_text_net_disconnect) + '\n' + statusText);
                    stopPush();
                } else if (eventCode == -1301) {
                    CharSequence statusText = getMTvLiveStatus().getText();
                    getMTvLiveStatus().setText(new StringBuilder().append(statusText).append('\n')
                            .append(getString(R.string.live_text_camera_tips)).toString());
                } else if (eventCode == -1302) {
                    CharSequence statusText = getMTvLiveStatus().getText();
                    getMTvLiveStatus().setText(new StringBuilder().append(statusText).append('\n')
                            .append(getString(R.string.live_text_mic_tips)).toString());
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    /**
     * Success and failure of the chat-room dismissal are handled the same way: the end is reported
     * and the activity finishes either way.
     */
    private final void endLive() {

        LiveChatHelper chatUtils = LiveChatHelper.Companion.getInstance();
        LiveInfo liveInfo = getLivePresenter().getLiveInfo();
        String roomNum = liveInfo != null ? liveInfo.getRoomNum() : null;

        if (roomNum == null) roomNum = "";
        chatUtils.dismissAVChatRoom(roomNum, new ResultCallback() {
            @Override
            public void onFailed() {
                LiveInfo info = getLivePresenter().getLiveInfo();
                String room = info != null ? info.getRoomNum() : null;
                if (room == null) room = "";
                getLivePresenter().reportEndLive(room, "直播间已关闭");
                finish();
            }

            @Override
            public void onSuccess() {
                LiveInfo info = getLivePresenter().getLiveInfo();
                String room = info != null ? info.getRoomNum() : null;
                if (room == null) room = "";
                getLivePresenter().reportEndLive(room, "直播间已关闭");
                finish();
            }
        });

    }

    /**
     * Opens the beauty dialog seeded with the current values and fades the preview surface to
     * transparent while it is open; the dismiss listener fades it back over 300 ms.
     */
    private final void showBeautyDialog() {
        final BeautyDialog dialog = new BeautyDialog(this);
        dialog.setBeautyProgress(beauty, white, runndiness);
        dialog.setBeautyStyle(beautyStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                mRlSurface.animate().alpha(1.0f).setDuration(300L).start();
                dialog.dispose();
            }
        });
        dialog.subscribeBeauty(new Consumer<Integer>() {
            @Override
            public final void accept(Integer t) {
                // Each slider or style change updates its field and reapplies the filter at once,
                // so the preview follows the dialog live.
                beauty = t;
                initBeauty();
            }
        }).subscribeRuddiness(new Consumer<Integer>() {
            @Override
            public final void accept(Integer t) {
                runndiness = t;
                initBeauty();
            }
        }).subscribeWhite(new Consumer<Integer>() {
            @Override
            public final void accept(Integer t) {
                white = t;
                initBeauty();
            }
        }).subscribeBeautyStyle(new Consumer<Integer>() {
            @Override
            public final void accept(Integer t) {
                beautyStyle = t;
                initBeauty();
            }
        }).showDialog();
        mRlSurface.animate().alpha(0.0f).setDuration(300L).start();
    }

    /**
     * Stops the preview and the pusher, detaches the listener, clears the room's anonymous cache
     * and removes both handler runnables. It is called both on a network disconnect and from
     * onDestroy, so it can run twice in one session.
     */
    private final void stopPush() {
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        mLivePusher.setPushListener((ITXLivePushListener) null);
        LiveInfo liveInfo = getLivePresenter().getLiveInfo();
        String roomNum = liveInfo != null ? liveInfo.getRoomNum() : null;
        if (roomNum == null) roomNum = "";
        new AnonymousCache(roomNum).clearAnonymous();
        // Removing both runnables stops the ticker and keeps the 15-minute reminder from firing on
        // a closed screen.
        getHandle().removeCallbacks(timeRun);
        getHandle().removeCallbacks(endLiveRun);
    }

    @Override
    public boolean isAnchor() {
        // Always true: this screen is used only by the broadcaster.
        return true;
    }

    @Override
    public void onDestroy() {
        stopPush();
        super.onDestroy();
    }

    /**
     * Scrolls to every new message, whether or not the anchor sent it; isSelfSend is ignored.
     */
    @Override
    public void notifyNewMessage(int position, boolean isSelfSend) {
        getLiveMessageAdapter().notifyItemInserted(position);
        getMRvChat().scrollToPosition(position);
    }

    @Override
    public void onPraiseChanged() {
        mTvPraiseCount.setText(String.valueOf(getLivePresenter().getPraiseShowCount()));
    }

    @Override
    public void showBidFailed(String msg) {
    }

    /**
     * Handles the live running out of time. It builds a dialog that cannot be cancelled, whose
     * only button finishes the activity, and shows it after the chat-room dismissal returns,
     * success or failure.
     */
    @Override
    public void alertLiveEnd() {
        endLiveDialog = new AlertDialog.Builder(this).setTitle((CharSequence) "直播已到时").setMessage((CharSequence) "您可以到直播申请页面申请下一场直播").setPositiveButton((CharSequence) "下播", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {

                LiveActivity.this.finish();
            }
        }).setCancelable(false).create();

        LiveChatHelper chatUtils = LiveChatHelper.Companion.getInstance();
        LiveInfo liveInfo = getLivePresenter().getLiveInfo();
        String roomNum = liveInfo != null ? liveInfo.getRoomNum() : null;

        if (roomNum == null) roomNum = "";
        chatUtils.dismissAVChatRoom(roomNum, new ResultCallback() {
            @Override
            public void onFailed() {
                LiveInfo info = getLivePresenter().getLiveInfo();
                String room = info != null ? info.getRoomNum() : null;
                if (room == null) room = "";
                getLivePresenter().reportEndLive(room, "直播间已关闭");
                // The isShowing check keeps the dialog from being shown twice if this callback
                // fires again.
                if (!endLiveDialog.isShowing())
                    endLiveDialog.show();
            }

            @Override
            public void onSuccess() {
                LiveInfo info = getLivePresenter().getLiveInfo();
                String room = info != null ? info.getRoomNum() : null;
                if (room == null) room = "";
                getLivePresenter().reportEndLive(room, "直播间已关闭");
                if (!endLiveDialog.isShowing())
                    endLiveDialog.show();
            }
        });

    }

    @Override
    public void changeAuctionInfo() {
        changeProductInfo();
    }

    /**
     * Makes the product card visible and fills it with the presenter's auction info in anchor
     * mode.
     */
    @Override
    public void changeProductInfo() {
        getProductCard().setVisibility(View.VISIBLE);
        getProductCard().showAsAnchor(getLivePresenter().getAuctionInfo());
    }

    /**
     * Refreshes the elapsed-time label every 1000 ms from the difference between now and
     * startTime.
     */
    public Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            long currTime = System.currentTimeMillis();
            String remain = null;

            View view = findViewById(R.id.live_time);
            TextView timeView = (TextView) view;
            if (startTime == 0L) {
                remain = "00:00:00";
            } else {
                long duration = currTime - startTime;
                remain = getFormatHMS(duration);
            }
            timeView.setText(remain);
            // Stops rescheduling once the activity is finishing; stopPush also removes it from the
            // handler.
            if (isFinishing()) return;
            getHandle().postDelayed(this, 1000L);
        }
    };
    /**
     * Shown once by the delayed post in createOrRestoreRoomSuccess; it is only a reminder, and its
     * button just closes it without ending the live.
     */
    public Runnable endLiveRun = new Runnable() {
        @Override
        public final void run() {
            new AlertDialog.Builder(LiveActivity.this).setTitle((CharSequence) "直播时间提醒").setMessage((CharSequence) "直播时间剩余15:00,到时则自动下播,请您抓紧时间").setPositiveButton((CharSequence) "继续直播", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        }
    };

    @Override
    public void onBackPressed() {
        confirmEndLive();
    }

    /**
     * createOrRestoreRoom runs here, so mLivePusher exists before onResume calls resumePusher.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createOrRestoreRoom();

        DensityUtil.isNavigationBarExist(this, new NavigationStateListener() {
            @Override
            public void onNavigationState(boolean show, int height) {
                // Bottom padding equal to the navigation bar height keeps the surface controls
                // above the bar.
                mRlSurface.setPadding(0, 0, 0, height);
            }
        });
    }

    @Override
    public void focusSuccess() {
    }

    /**
     * Looks the view up once and caches it under its id. A null lookup result is stored too, but
     * it fails the null check on the next call, so findViewById runs again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    /**
     * The pusher is paused along with the AV root view when the activity goes to the background,
     * and onResume resumes both.
     */
    @Override
    public void onPause() {
        super.onPause();
        getAvRootView().onPause();
        mLivePusher.pausePusher();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAvRootView().onResume();
        mLivePusher.resumePusher();
    }


    /**
     * Presenter callback for a successfully opened live. The licence info is logged on the calling
     * thread, and the pusher work is posted to the UI thread. It starts pushing to the live URL
     * before the camera preview, then runs the success setup.
     */
    @Override
    public void reportLiveSuccess() {
        String licenceInfo = TXLiveBase.getInstance().getLicenceInfo(this);
        LiveTab.instance.i("licenceInfo", licenceInfo);
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LiveInfo liveInfo = getLivePresenter().getLiveInfo();
                String liveURL = liveInfo != null ? liveInfo.getLiveURL() : null;
                LiveTab.instance.i("推流地址为", liveURL != null ? liveURL : "");
                // The startPusher result is only logged; createOrRestoreRoomSuccess runs whatever
                // it returns.
                int result = mLivePusher.startPusher(liveURL);
                LiveTab.instance.i("推流结果", String.valueOf(result));
                mLivePusher.startCameraPreview(getAvRootView());
                createOrRestoreRoomSuccess();
            }
        });
    }

    /**
     * Shows the failure toast and closes the screen; both are posted to the UI thread because this
     * callback may come from another thread.
     */
    @Override
    public void openLiveFailed() {

        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                toast(getString(R.string.live_text_open_failed));

                finish();
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
