/*
 * Wraps the ILive SDK in one process-wide object whose constructor sets up and starts the SDK and
 * registers two listeners. The event handler turns camera and video events into Boolean
 * anchor-state values, and the room message listener turns incoming group messages into MBCMessage
 * objects. Each kind of value is pushed into its own PublishSubject, and callers reach them
 * through the subscribe methods, which hand back a Disposable. A subscriber only gets values
 * emitted after it subscribes. The class also builds fresh audience or anchor room options on each
 * call and forwards outgoing group messages to the room manager.
 */
package com.hyphenate.easeui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.commonsdk.CommonApplication;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.message.MBCMessage;
import com.hyphenate.easeui.service.ILiveMessageCallBack;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.adapter.CommonConstants;
import com.tencent.ilivesdk.core.ILiveRoomConfig;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.data.ILiveMessage;
import com.tencent.ilivesdk.data.msg.ILiveCustomMessage;
import com.tencent.ilivesdk.data.msg.ILiveTextMessage;
import com.tencent.ilivesdk.listener.ILiveEventHandler;
import com.tencent.ilivesdk.listener.ILiveMessageListener;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;

import imbean.AudienceInfo;
import model.CustomInfo;

import log.LiveLog;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ILiveHelper {
    /**
     * Set only inside getInstance, so the constructor and its SDK setup and listener registration
     * run once per process.
     */
    private static ILiveHelper instance;
    /**
     * Compared with the "userAction" field of a custom message's JSON; a match makes
     * parseCustomMessage produce type 29.
     */
    public static final int TYPE_ENTER_LIVE_ROOM = 1793; // 观众进入房间的自定义类型

    public static ILiveHelper getInstance() {
        // The first call runs the constructor, which initialises the SDK with CommonApplication's
        // context, so that context must already exist.
        if (instance == null) {
            synchronized (ILiveHelper.class) {
                if (instance == null) {
                    instance = new ILiveHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Every room message that passes the peer and type checks is emitted here once it is
     * converted, whichever parse branch handled it.
     */
    private Subject<MBCMessage> messageSubject;
    /**
     * Carries the raw camera flag from onCameraUpdate, false on any received video event, and true
     * when the room reports no video.
     */
    private Subject<Boolean> anchorStateSubject;
    private HashMap<String, AudienceInfo> audienceList;

    /**
     * Both subjects are created before the handlers are registered, because the handlers write to
     * those fields and would hit null if a callback came in first.
     */
    private ILiveHelper() {
        messageSubject = PublishSubject.create();
        anchorStateSubject = PublishSubject.create();
        audienceList = new HashMap<>();
        ILiveSDK.getInstance().setCaptureMode(1);
        ILiveSDK.getInstance().setChannelMode(CommonConstants.E_ChannelMode.E_ChannelIMSDK); //使用IM通道
        // Capture and channel mode are set before initSdk is called with the application context
        // and a fixed numeric id.
        ILiveSDK.getInstance().initSdk(CommonApplication.getContext(), 1400107190);

        ILiveSDK.getInstance().addEventHandler(new ILiveEventHandler() {
            @Override
            public void onCameraUpdate(int videoStatus, boolean available) {
                super.onCameraUpdate(videoStatus, available);
                anchorStateSubject.onNext(available);
                LiveLog.live("onCameraUpdate", String.valueOf(available));
            }

            @Override
            public void onRoomDisconnected(int errCode, String errInfo, int module, String usrInfo) {
                super.onRoomDisconnected(errCode, errInfo, module, usrInfo);
                LiveLog.live("onRoomDisconnected", usrInfo);
            }

            @Override
            public void onRecvVideoEvent(int event, String identifier) {
                super.onRecvVideoEvent(event, identifier);
                LiveLog.live("onRecvVideoEvent", "videoType : " + event + " userID : " + identifier);
                // Emits false for every video event, whatever the event code or user.
                anchorStateSubject.onNext(false);
            }

            @Override
            public void onCameraFailed(String userId, int errCode, String errMsg) {
                super.onCameraFailed(userId, errCode, errMsg);
                LiveLog.live("onCameraFailed", errMsg);
            }

            @Override
            public void onRoomNoVideo(int roomId, int type, String userId) {
                super.onRoomNoVideo(roomId, type, userId);
                // Emits true whatever roomId or type is passed.
                anchorStateSubject.onNext(true);
                LiveLog.live("onRoomNoVideo", "videoType : " + type);
            }
        });

        // This listener is the only source of messageSubject values; the room manager calls it for
        // each incoming room message.
        ILiveRoomManager.getInstance().init(new ILiveRoomConfig<>()
                .setRoomMsgListener(new ILiveMessageListener() {
                    @Override
                    public void onNewMessage(ILiveMessage message) {
                        // Messages whose peer contains "_" are dropped before the type switch, so
                        // subscribers never see them.
                        if (message.getPeer().contains("_")) { // 忽略peer中含有分隔符的消息
                            return;
                        }

                        //根据消息类型分别处理
                        switch (message.getMsgType()) {
                            // Code 5 goes to custom parsing, 9 to system-element parsing and 0 to
                            // text parsing; any other code is ignored and nothing is emitted.
                            case 5:
                                handleCustomMessage(message);
                                break;
                            case 9:
                                handleOtherMessage(message);
                                break;
                            case 0:
                                handleTextMessage(message);
                                // Logged after the message has already been emitted, casting it to
                                // a text message a second time to read its text.
                                LiveLog.live("有新房间消息 ", "发送者 : " + message.getSender() + " 消息内容 : " + ((ILiveTextMessage) message).getText());
                                break;
                        }
                    }
                }));
    }

    /**
     * Builds a new option object on each call; the audience role starts with camera and mic off.
     */
    public ILiveRoomOption getAudienceRoomOption() {
        return new ILiveRoomOption<>()
                .controlRole("Audience")
                .autoFocus(true)
                .videoMode(1)
                .autoCamera(false)
                .autoMic(false);
    }

    /**
     * The anchor role starts camera and mic automatically and joins an AVChatRoom group; a
     * disconnect is only logged.
     */
    public ILiveRoomOption getAnchorRoomOption() {
        return new ILiveRoomOption<>()
                .controlRole("Anchor")
                .roomDisconnectListener(
                        new ILiveRoomOption
                                .onRoomDisconnectListener() {

                            @Override
                            public void onRoomDisconnect(int errCode, String errInfo) {
                                LiveLog.live("Anchor onRoomDisconnect ", "code : " + errCode + " " + errInfo);
                            }
                        })
                .groupType("AVChatRoom")
                .autoFocus(true)
                .videoMode(1)
                .autoCamera(true)
                .autoMic(true);
    }

    /**
     * On success sendSuccess is called directly on the SDK callback's thread. On error a toast is
     * posted to the main thread and sendFailed is called right away, before the toast shows, and
     * the error code and message are not passed on.
     */
    public void sendMessage(ILiveMessage msg, ILiveMessageCallBack callBack) {
        ILiveRoomManager.getInstance().sendGroupMessage(msg, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                callBack.sendSuccess();
            }

            @Override
            public void onError(String module, final int errCode, String errMsg) {
                // A Toast has to be shown from a Looper thread, so it is posted to the main looper
                // whatever thread the error arrives on.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CommonApplication.getContext(), CommonApplication.getContext().getString(R.string.msg_send_failed), Toast.LENGTH_SHORT).show();
                    }

                });
                callBack.sendFailed();
            }
        });
    }

    /**
     * Gives the SDK callback straight to the caller, with no toast, so the caller handles both
     * outcomes.
     */
    public void sendMessage(ILiveMessage msg, ILiveCallBack back) {
        ILiveRoomManager.getInstance().sendGroupMessage(msg, back);
    }

    /**
     * Calls the action on the thread that emits, which is the SDK listener's thread; the caller
     * must dispose the result to stop receiving.
     */
    public Disposable subscribeLiveMessage(Consumer<MBCMessage> action) {
        return messageSubject.subscribe(action);
    }

    public Disposable subscribeAnchorState(Consumer<Boolean> action) {
        return anchorStateSubject.subscribe(action);
    }

    /**
     * Always emits, even when parsing finds no known system subtype and the message has no type
     * set.
     */
    private void handleOtherMessage(ILiveMessage message) {
        MBCMessage msg = parseOtherMessage(message);
        messageSubject.onNext(msg);
    }

    private void handleTextMessage(ILiveMessage message) {
        MBCMessage msg = parseTextMessage(message);
        messageSubject.onNext(msg);
    }

    private void handleCustomMessage(ILiveMessage message) {
        MBCMessage msg = parseCustomMessage(message);
        messageSubject.onNext(msg);
    }

    /**
     * Maps a text message to type 28 with its sender and text, and marks it as not sent by this
     * client.
     */
    public MBCMessage parseTextMessage(ILiveMessage message) {
        String sender = message.getSender();
        ILiveTextMessage textMsg = (ILiveTextMessage) message;
        LiveLog.live("处理文字消息", " sender : " + sender + " msg : " + textMsg.getText());
        MBCMessage msg = new MBCMessage();
        msg.setMsgType(28);
        msg.setMsgSenderID(message.getSender());
        msg.setContent(textMsg.getText());
        msg.setSelfSent(false);
        return msg;
    }

    /**
     * Parses the payload bytes as JSON and sets the sender. Only a userAction of 1793 sets a type:
     * for example {"userAction":1793,"actionParam":{"a":1}} gives type 29 with custom data
     * {"a":1}. Any other payload comes back with only the sender set.
     */
    public MBCMessage parseCustomMessage(ILiveMessage message) {
        String sender = message.getSender();
        ILiveCustomMessage customMsg = (ILiveCustomMessage) message;
        LiveLog.live("处理自定义消息", " sender : " + sender + " msg : " + customMsg.getDesc());

        byte[] data = customMsg.getData();
        JSONObject customData;
        MBCMessage msg = new MBCMessage();
        try {
            customData = JSON.parseObject(data, JSONObject.class);
            msg.setMsgSenderID(message.getSender());
            if (customData.getIntValue("userAction") == TYPE_ENTER_LIVE_ROOM) { // 观众进入房间
                msg.setMsgType(29);
                JSONObject actionParam = customData.getJSONObject("actionParam");
                msg.setCustomData(JSON.toJSONString(actionParam));
            }
        } catch (JSONException e) {
            LiveLog.live("自定义消息处理失败", e.toString());
            // The sender is set after the parse, so a payload that fails to parse comes back with
            // no sender and no type.
            return msg;
        }
        return msg;
    }

    /**
     * Only GroupSystem elements are read; any other element type returns an empty MBCMessage.
     */
    public MBCMessage parseOtherMessage(ILiveMessage message) {
        MBCMessage msg = new MBCMessage();
        TIMElemType elemType = message.getTIMElem().getType();
        switch (elemType) {
            case GroupSystem: {
                TIMGroupSystemElemType systemElemType = ((TIMGroupSystemElem) message.getTIMElem()).getSubtype();
                switch (systemElemType) {
                    case TIM_GROUP_SYSTEM_CUSTOM_INFO:
                        // The user-data bytes are decoded with the platform default charset before
                        // the JSON parse.
                        String data = new String(((TIMGroupSystemElem) message.getTIMElem()).getUserData());
                        LiveLog.live("商品更新消息", data);
                        try {
                            CustomInfo customInfo = JSON.parseObject(data, CustomInfo.class);
                            // A null parse result comes back as the empty message.
                            if (customInfo == null) {
                                return msg;
                            }
                            // Outer type 0 maps data.type_id 2 to 31 and 1 to 32. Type 1 gives 33,
                            // and type 2 maps data.type 1 to 34 and 0 to 35. Type 3 gives 36 with
                            // no custom data. For example, {"type":2,"data":{"type":0}} gives 35
                            // with the whole string as custom data.
                            switch (customInfo.getType()) {
                                case 0:
                                    if(customInfo.getData().getType_id() == 2){
                                        // If type_id is neither 1 nor 2, the custom data is still
                                        // attached but no type is set.
                                        msg.setMsgType(31);
                                    }else if(customInfo.getData().getType_id() == 1){
                                        msg.setMsgType(32);
                                    }
                                    msg.setCustomData(data);
                                    break;
                                case 1:
                                    msg.setCustomData(data);
                                    msg.setMsgType(33);
                                    break;
                                case 2:
                                    msg.setCustomData(data);
                                    if(customInfo.getData().getType() == 1){
                                        msg.setMsgType(34);
                                    }else if(customInfo.getData().getType() == 0){
                                        msg.setMsgType(35);
                                    }
                                    break;
                                case 3:
                                    msg.setMsgType(36);
                                    break;
                            }
                        } catch (JSONException e) {
                            // On a parse failure the message is returned with whatever it held
                            // before the failure.
                            LiveLog.live("系统消息解析失败", e.toString());
                        }
                        break;
                    case TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE:
                        // A dissolved group gives type 30 with no sender or custom data.
                        msg.setMsgType(30);
                        LiveLog.live("收到了群组解散消息", "");
                        break;
                }
                break;
            }
        }
        return msg;
    }


}
