/*
 * Holds shared string keys, route paths and integer type codes for the chat module, plus one
 * helper that builds a system-messages page address from a type. The constants are compile-time
 * values read directly. The single INSTANCE, created once in the static initializer, is what lets
 * callers reach the instance method MESSAGE_SYSTEM.
 */
package app.chat;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChatConstants {

    /**
     * TYPE_0 through TYPE_9 are the consecutive integers 0 to 9, so each constant's value equals
     * its suffix.
     */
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
    @NotNull
    public static final String GROUP = "group";
    @NotNull
    public static final String GROUP_ID = "groupID";
    @NotNull
    public static final String GROUP_TYPE = "groupType";
    @NotNull
    public static final String GROUP_QR = "groupQR";
    @NotNull
    public static final String STRANGER = "stranger";
    @NotNull
    public static final String HOST = "host";
    @NotNull
    public static final String MEMBER = "member";
    @NotNull
    public static final String QR = "qr";
    @NotNull
    public static final String MSG_TIME = "msg_time";
    @NotNull
    public static final String MSG_LIST = "msg_list";
    @NotNull
    public static final String TRANSACTION = "transaction";
    @NotNull
    public static final String YUYUE = "yuyue";
    @NotNull
    public static final String SYSTEM = "system";
    @NotNull
    public static final String FLM_1 = "flm_1";
    @NotNull
    public static final String CHECK = "check";
    @NotNull
    public static final String ALL = "all";
    /**
     * Holds the same string as TRANSACTION, so a lookup with either name reads the same entry;
     * YUYUE_KEY, SYSTEM_KEY and CHECK_KEY likewise equal YUYUE, SYSTEM and CHECK.
     */
    @NotNull
    public static final String TRANSACTION_KEY = "transaction";
    @NotNull
    public static final String YUYUE_KEY = "yuyue";
    @NotNull
    public static final String SYSTEM_KEY = "system";
    @NotNull
    public static final String FLM = "flm";
    @NotNull
    public static final String CHECK_KEY = "check";
    @NotNull
    public static final String PRODUCT_INFO = "productInfo";
    @NotNull
    public static final String CONVERSATION_ID = "conversationID";
    @NotNull
    public static final String CONVERSATION_TYPE = "conversationType";
    /**
     * The route paths all share the /im prefix; they are plain strings, so a mistyped path at a
     * use site is not caught at compile time.
     */
    @NotNull
    public static final String PATH_CHAT = "/im/chat";
    @NotNull
    public static final String PATH_CONVERSATION = "/im/conversation";
    @NotNull

    public static final String PATH_CONTRACT = "/im/contract";
    @NotNull

    public static final String PATH_ADD_FRIEND = "/im/addFriend";
    @NotNull
    public static final String PATH_GROUPS = "/im/groups";
    @NotNull

    public static final String PATH_USER_INFO = "/im/userInfo";
    @NotNull
    public static final String PATH_GROUP_INFO = "/im/groupInfo";
    @NotNull
    public static final String PATH_NEW_FRIEND = "/im/newFriend";
    @NotNull
    public static final String PATH_SYSTEM_MESSAGE = "/im/systemMessage";
    @NotNull
    public static final String PATH_CHOOSE_VIDEO = "/im/chooseVideo";
    @NotNull
    public static final String PATH_SERVICE = "/im/service";
    @NotNull
    public static final String EXTRA_ID = "extraID";
    @NotNull
    public static final String EXTRA_REASON = "extraReason";
    @NotNull
    public static final String EXTRA_REQUEST_ID = "extraRequestID";
    @NotNull
    public static final String EXTRA_QR = "extraQR";
    @NotNull
    public static final String USER_TYPE = "user_type";

    /**
     * Assigned once in the static block below, so it is non-null for any caller once the class is
     * initialized.
     */
    public static final ChatConstants INSTANCE;

    @NotNull
    public final String MESSAGE_SYSTEM(@NotNull String type) {
        // Throws for a null type before the string is built; without this check, concatenation
        // would embed the text null in the address.
        Intrinsics.checkParameterIsNotNull(type, "type");
        // The type is appended as-is with no encoding, e.g. transaction gives the fixed page
        // address ending in ?type=transaction.
        return "https://progs.example/PMCoreClient/systemMessages.html?type=" + type;
    }

    static {
        ChatConstants instance = new ChatConstants();
        INSTANCE = instance;
    }
}
