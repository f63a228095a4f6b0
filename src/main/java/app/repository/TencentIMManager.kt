/*
 * Manages the Tencent IM session. init sets up the SDK and registers connection, account-status
 * and message listeners. login trades a server-issued account and signature for an SDK login, then
 * fetches users, groups, friends and group members in parallel, and marks the account logged in
 * only if both steps succeed. Every failure, logout, forced offline and expired signature leads to
 * clearUserInfo, which resets the shared prefs flag, the token and the stored credentials and
 * notifies the conversation and IM repositories. Incoming messages go to MessageHandler only when
 * they are classified as IM.
 */
package app.repository

import android.os.Bundle
import android.util.Log
import app.alert2.ImHolder
import app.chat.setUserAccount
import app.chat.setUserSign
import app.chat.userAccount
import app.common.parseJSON
import app.navigation2.Router
import app.net.ApiClient
import app.net.TokenStore
import app.prefs.PrefsCache
import callback.RequestCallback
import chat.constants.IMConstant
import chat.constants.MessageType
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.imsdk.model.bean.UserSignResult
import com.lordefen.pushrouter.service.PushService
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConnListener
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.TIMSdkConfig
import com.tencent.imsdk.TIMUserConfig
import com.tencent.imsdk.TIMUserStatusListener
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TencentIMManager : AccountManager() {

    /** The manager under the name the class form's callers use. */
    @JvmField
    val instance: TencentIMManager = this

    override fun init() {
        // The SDK app ID is fixed here, and every later call goes through the same TIMManager
        // singleton.
        val sdkConfig = TIMSdkConfig(1400296533)
        TIMManager.getInstance().init(CommonApplication.context, sdkConfig)
        TokenStore.init()
        registerListener()
    }

    override fun login(): Boolean {
        val baseResult = parseJSON(
            ApiClient.instance.generatePost("https://api.example/getSign", 1, null),
            UserSignResult::class.java
        )
        // Any code other than "1" counts as failure, so stored credentials are cleared before
        // returning false.
        if (baseResult.code != "1") {
            clearUserInfo()
            return false
        }
        val userSignResult = baseResult as UserSignResult
        val userSignData = userSignResult.result
        val userName = userSignData.account
        val sign = userSignData.sign
        val isGuest = userSignData.isGuest

        // One queue carries two handoffs in turn: first the SDK callback result, then the sync
        // coroutine result. Each take() consumes one offer, so the second take waits for the
        // coroutine.
        val resultQueue = LinkedBlockingDeque<Boolean>()
        Log.e("mbc_", " loginIM userName : $userName")

        // The callback may arrive on another thread, and the take() below blocks the calling
        // thread until onError or onSuccess offers a value.
        TIMManager.getInstance()
            .login(userName, sign, object : TIMCallBack {
                override fun onError(code: Int, desc: String?) {
                    Log.e("mbc_", " loginIM 失败 $code $desc")
                    resultQueue.offer(false)
                }

                override fun onSuccess() {
                    Log.e("mbc_", " loginIM 成功")
                    resultQueue.offer(true)
                }
            })
        if (resultQueue.take()) {
            CoroutineScope(Dispatchers.IO).launch {
                // The four requests start together on IO. If, for example, getGroups returns an
                // empty string, merge yields false and the account is cleared even though the SDK
                // login succeeded.
                val ret = merge(
                    async { getUsers() },
                    async { getGroups() },
                    async { getFriends() },
                    async { getGroupMembers() },
                )
                if (ret) {
                    // Credentials and login flags are persisted only after the sync has succeeded.
                    updateLoginState(userName, sign, isGuest)
                } else {
                    clearUserInfo()
                }
                resultQueue.offer(ret)
            }
            return resultQueue.take()
        } else {
            clearUserInfo()
            return false
        }
    }

    /**
     * The requests are already running, so awaiting them in order costs only as long as the
     * slowest one. An empty body from any of them returns false without calling syncUser.
     */
    suspend fun merge(
        users: Deferred<String>,
        groups: Deferred<String>,
        friends: Deferred<String>,
        groupMembers: Deferred<String>,
    ): Boolean {
        val user = users.await()
        val group = groups.await()
        val friend = friends.await()
        val groupMember = groupMembers.await()
        if (user.isEmpty() || group.isEmpty() || friend.isEmpty() || groupMember.isEmpty()) {
            return false
        }
        return IMRepository.instance.syncUser(user, group, friend, groupMember)
    }

    /**
     * This resets only the login flag and the auth token and leaves the stored IM account and
     * signature alone; clearUserInfo does the full reset.
     */
    fun touristLogout() {
        PrefsCache.instance.putInt("is_logining", 0)
        TokenStore.updateAuthToken("")
    }

    /**
     * A guest (isGuest == 1) gets flag 2 and no push registration, offline push or conversation
     * login. Any other account gets flag 1 and all three. Both paths finish by refreshing the
     * current login user.
     */
    private fun updateLoginState(
        userName: String,
        sign: String,
        isGuest: Int,
    ) {
        PrefsCache.instance.setUserAccount(userName)
        PrefsCache.instance.setUserSign(sign)
        val pushService = Router.navigateService(PushService::class.java)
        ImHolder.i("PushService", "$pushService")
        pushService?.clearNotification()
        /** 判定是否为游客 */
        if (isGuest == 1) {
            PrefsCache.instance.putInt("is_logining", 2)
        } else {
            pushService?.registerPush()

            PrefsCache.instance.putInt("is_logining", 1)

            /** 推送注册 */
            val offlinePushSettings = TIMOfflinePushSettings().apply {
                enabled = true
            }
            // Offline push is enabled on the SDK right after the device push service registers.
            TIMManager.getInstance().setOfflinePushSettings(offlinePushSettings)
            pushService?.resumePush()

            ConversationRepository.instance.notifyConversationLogin()
        }
        IMRepository.instance.refreshCurrentLoginUser()
    }

    override fun getLoginUser(): String = PrefsCache.instance.userAccount()

    /**
     * Both SDK outcomes clear local state the same way, so a failed SDK logout still leaves the
     * app logged out locally; only the callback result differs.
     */
    override fun logout(callback: RequestCallback?) {
        TIMManager.getInstance().logout(object : TIMCallBack {
            override fun onError(code: Int, desc: String?) {
                touristLogout()
                clearUserInfo()
                callback?.onFailed(code, desc ?: "")
            }

            override fun onSuccess() {
                touristLogout()
                clearUserInfo()
                callback?.onSuccess()
            }
        })
    }

    // --------------------- 登录使用的接口 ---------------------

    private suspend fun getFriends(): String = withContext(Dispatchers.IO) {
        // Each fetch returns the raw response body, and merge treats an empty string as failure.
        Log.e("mbc_", "getFriends " + System.currentTimeMillis())
        ApiClient.instance.generatePost("https://api.example/getFriendsList", 1, null)
    }

    private suspend fun getUsers(): String = withContext(Dispatchers.IO) {
        ApiClient.instance.generatePost("https://api.example/getMyRelationshipUsers", 1, null)
    }

    private suspend fun getGroups(): String = withContext(Dispatchers.IO) {
        Log.e("mbc_", "getGroups " + System.currentTimeMillis())
        ApiClient.instance.generatePost("https://api.example/getGroupsList", 1, null)
    }


    suspend fun getGroupMembers(): String = withContext(Dispatchers.IO) {
        ApiClient.instance.generatePost("https://api.example/getMemberList", 1, null)
    }


    /**
     * This listener is added once in registerListener and sees every batch the SDK delivers.
     */
    private object MessageListener : TIMMessageListener {
        override fun onNewMessages(messages: MutableList<TIMMessage>): Boolean {
            for (message in messages) {
                val chatKind = isLiveMessage(message)
                if (chatKind != MessageType.IM) {
                    // A non-IM message is left to the live room listeners; the rest of the batch is still handled.
                    continue
                }
                MessageHandler.instance.handleMessage(message)
            }
            return false
        }
    }

    /**
     * Only the first element decides the type. For a group system or tips element the group ID is
     * used, and for any other element the conversation peer is used. An ID containing an
     * underscore means IM: "a_b" gives IM, while "123" gives LIVE. A message with no elements, or
     * a group-type element of neither class, gives UNKNOW.
     */
    fun isLiveMessage(message: TIMMessage): MessageType {
        val elementCount = message.elementCount
        if (elementCount <= 0) {
            return MessageType.UNKNOW
        }
        val userId: String
        val element = message.getElement(0)
        val kind = if (element.type == TIMElemType.GroupSystem || element.type == TIMElemType.GroupTips) {
            if (element is TIMGroupSystemElem) {
                userId = element.groupId
                if (userId.contains("_")) MessageType.IM else MessageType.LIVE
            } else if (element is TIMGroupTipsElem) {
                userId = element.groupId
                if (userId.contains("_")) MessageType.IM else MessageType.LIVE
            } else {
                MessageType.UNKNOW
            }
        } else {
            // 默认消息取会话ID
            val conversation = message.conversation
            val peer = conversation.peer
            if (peer.contains("_")) MessageType.IM else MessageType.LIVE
        }
        return kind
    }

    override fun registerListener() {
        val userConfig = TIMUserConfig().apply {
            connectionListener = object : TIMConnListener {
                override fun onConnected() {
                    ImHolder.i("TIMConnectListener", "onConnected")
                }

                override fun onDisconnected(code: Int, desc: String?) {
                    ImHolder.i("TIMConnectListener", "onDisconnected")
                }

                override fun onWifiNeedAuth(name: String?) {
                    ImHolder.i("TIMConnectListener", "onWifiNeedAuth")
                }
            }

            userStatusListener = object : TIMUserStatusListener {
                // Another login took this account, so local state is cleared and home opens with
                // the conflict flag.
                override fun onForceOffline() {
                    ImHolder.i("TIMUserStatusListener", "onForceOffline")
                    clearUserInfo()
                    val bundle = Bundle().apply { putBoolean("conflict", true) }
                    Router.navigateActivity("/main/home", bundle)
                }

                // The signature has expired; the reset is the same, but home receives
                // account_removed instead of conflict.
                override fun onUserSigExpired() {
                    ImHolder.i("TIMUserStatusListener", "onUserSigExpired")
                    clearUserInfo()
                    val bundle = Bundle().apply { putBoolean("account_removed", true) }
                    Router.navigateActivity("/main/home", bundle)
                }
            }
        }
        // init calls this right after SDK init, so the user config and the message listener are in
        // place before login.
        TIMManager.getInstance().userConfig = userConfig
        TIMManager.getInstance().addMessageListener(MessageListener)
    }

    /**
     * This is the full local reset: login flag 0, empty token and credentials, notifications
     * cleared if the push service resolves, and both repositories told of the logout. Every
     * failing path of login, logout and both status listeners call it.
     */
    fun clearUserInfo() {
        val pushService = Router.navigateService(PushService::class.java)
        pushService?.clearNotification()
        PrefsCache.instance.putInt("is_logining", 0)
        TokenStore.updateAuthToken("")
        PrefsCache.instance.putString(IMConstant.IM_ACCOUNT, "")
        PrefsCache.instance.putString(IMConstant.IM_USER_SIGN, "")
        ConversationRepository.instance.notifyConversationLogout()
        IMRepository.instance.clearCurrentLoginUser()
    }
}
