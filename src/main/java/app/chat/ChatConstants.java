package app.chat;

import fe.NonNull2;
import app.util.collections.i0_2;

/**
 * Holds only constants, plus the one instance in INSTANCE, which is used to reach MESSAGE_SYSTEM.
 */
public final class ChatConstants {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    @NonNull2
    public static final String GROUP = "group";
    @NonNull2
    public static final String GROUP_ID = "groupID";
    @NonNull2
    public static final String GROUP_TYPE = "groupType";
    @NonNull2
    public static final String GROUP_QR = "groupQR";
    @NonNull2
    public static final String STRANGER = "stranger";
    @NonNull2
    public static final String HOST = "host";
    @NonNull2
    public static final String MEMBER = "member";
    @NonNull2
    public static final String QR = "qr";
    @NonNull2
    public static final String MSG_TIME = "msg_time";
    @NonNull2
    public static final String MSG_LIST = "msg_list";
    @NonNull2
    public static final String TRANSACTION = "transaction";
    @NonNull2
    public static final String YUYUE = "yuyue";
    @NonNull2
    public static final String SYSTEM = "system";
    @NonNull2
    public static final String FLM_1 = "flm_1";
    @NonNull2
    public static final String CHECK = "check";
    @NonNull2
    public static final String ALL = "all";
    /**
     * The *_KEY constants hold the same strings as TRANSACTION, YUYUE, SYSTEM and CHECK. Changing
     * one value without its pair makes them stop matching. FLM differs from FLM_1.
     */
    @NonNull2
    public static final String TRANSACTION_KEY = "transaction";
    @NonNull2
    public static final String YUYUE_KEY = "yuyue";
    @NonNull2
    public static final String SYSTEM_KEY = "system";
    @NonNull2
    public static final String FLM = "flm";
    @NonNull2
    public static final String CHECK_KEY = "check";
    @NonNull2
    public static final String PRODUCT_INFO = "productInfo";
    @NonNull2
    public static final String CONVERSATION_ID = "conversationID";
    @NonNull2
    public static final String CONVERSATION_TYPE = "conversationType";
    /**
     * Route paths all share the "/im/" prefix, and callers must use them exactly as written.
     */
    @NonNull2
    public static final String PATH_CHAT = "/im/chat";
    @NonNull2
    public static final String PATH_CONVERSATION = "/im/conversation";
    @NonNull2

    public static final String PATH_CONTRACT = "/im/contract";
    @NonNull2

    public static final String PATH_ADD_FRIEND = "/im/addFriend";
    @NonNull2
    public static final String PATH_GROUPS = "/im/groups";
    @NonNull2

    public static final String PATH_USER_INFO = "/im/userInfo";
    @NonNull2
    public static final String PATH_GROUP_INFO = "/im/groupInfo";
    @NonNull2
    public static final String PATH_NEW_FRIEND = "/im/newFriend";
    @NonNull2
    public static final String PATH_SYSTEM_MESSAGE = "/im/systemMessage";
    @NonNull2
    public static final String PATH_CHOOSE_VIDEO = "/im/chooseVideo";
    @NonNull2
    public static final String PATH_SERVICE = "/im/service";
    @NonNull2
    public static final String EXTRA_ID = "extraID";
    @NonNull2
    public static final String EXTRA_REASON = "extraReason";
    @NonNull2
    public static final String EXTRA_REQUEST_ID = "extraRequestID";
    @NonNull2
    public static final String EXTRA_QR = "extraQR";
    /**
     * Snake case, unlike the camelCase extra keys, so lookups must use this exact spelling.
     */
    @NonNull2
    public static final String USER_TYPE = "user_type";

    public static final ChatConstants INSTANCE;

    /**
     * The type is appended as given, with no escaping, so "all" ends the URL with "?type=all".
     */
    @NonNull2
    public final String MESSAGE_SYSTEM(@NonNull2 String type) {
        i0_2.checkParameterIsNotNull(type, "type");
        return "https://progs.example/PMCoreClient/systemMessages.html?type=" + type;
    }

    static {
        // Runs once, when the class is first loaded.
        ChatConstants instance = new ChatConstants();
        INSTANCE = instance;
    }
}
