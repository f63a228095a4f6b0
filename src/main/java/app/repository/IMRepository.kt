/*
 * Keeps the chat client's local user, friend and conversation records in step with the chat
 * server. Most network methods post a parameter map through ApiClient, parse the JSON reply, and
 * only on a success code write the changed rows through the DAOs of IMDatabase and
 * ConversationRepository. Lookups check the friend table or user table first and fall back to the
 * network, storing what comes back. The login user is kept in currentUser, which a Flowable
 * subscription opened by refreshCurrentLoginUser fills and clearCurrentLoginUser ends. Blocking
 * methods must run off the main thread, which the suspend methods do themselves on Dispatchers.IO.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.LiveData
import app.chat.R
import app.alert2.ImHolder
import app.chat.userAccount
import app.common.getFirstLetter
import app.common.getResString
import app.common.parseJSON
import app.common.safeToJSON
import model.FriendDetail as UserPOJO
import app.group.model.Friend
import app.group.model.UserInfo
import app.net.ApiClient
import app.prefs.PrefsCache
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.imsdk.model.bean.ApplyResult
import com.lordefen.imsdk.model.bean.FriendResult
import com.lordefen.imsdk.model.bean.GroupMemberResult
import com.lordefen.imsdk.model.bean.GroupsResult
import com.lordefen.imsdk.model.bean.MsgResult
import com.lordefen.imsdk.model.bean.NewFriendMsgResult
import com.lordefen.imsdk.model.bean.UserResult
import com.lordefen.imsdk.model.bean.UsersResult
import com.lordefen.imsdk.model.db.IMDatabase
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As a Kotlin object there is one instance per process, so currentUser and userDisposable are
 * shared by every caller.
 */
object IMRepository {

    /** The repository under the name the class form's callers use (`IMRepository.instance`). */
    @JvmField
    val instance: IMRepository = this

    /**
     * A getter rather than a stored field: every access calls IMDatabase.getInstance with the
     * application context.
     */
    internal val db get() = IMDatabase.getInstance(CommonApplication.context)

    /**
     * The JVM accessor names are changed because the default getter name getCurrentUser would
     * clash with the explicit getCurrentUser function below.
     */
    @get:JvmName("currentUserValue")
    @set:JvmName("setCurrentUserValue")
    var currentUser: UserInfo? = null

    /** The login user as the older callers name it. */
    var user: UserInfo?
        get() = currentUser
        set(value) {
            currentUser = value
        }

    /**
     * Each read calls getCurrentUserLiveData, so it builds a new query bound to whatever account
     * PrefsCache holds at that moment. The JVM name avoids a clash with that function.
     */
    @get:JvmName("currentUserLiveDataValue")
    val currentUserLiveData: LiveData<UserInfo?>
        get() = getCurrentUserLiveData()

    /**
     * Returns the cached value, which is null until the subscription from refreshCurrentLoginUser
     * emits and again after clearCurrentLoginUser.
     */
    fun getCurrentUser(): UserInfo? = currentUser

    fun getLocalUsers(): Flowable<List<UserInfo>> = db.userDao().getUsers()

    fun getLocalContacts(): Flowable<List<Friend>> = db.friendDao().getFriends()

    fun updateUserInfo(user: UserInfo) {
        db.userDao().updateUser(user)
    }

    /**
     * Throws NullPointerException when UserSession.loginUser is null. Otherwise it writes the same
     * avatar to the user row, the login user's friend rows and the conversation record.
     */
    fun updateUserAvatar(avatar: String) {
        val loginUser = UserSession.loginUser!!
        db.userDao().updateUserAvatar(avatar, loginUser)
        db.friendDao().updateFriendAvatar(loginUser, avatar)
        ConversationRepository.instance.updateConversationAvatar(loginUser, 1, avatar)
    }

    fun updateName(name: String) = updateUserName(name)

    /**
     * The user row gets the full name, but the friend table only gets the recomputed index letter,
     * not the name itself.
     */
    fun updateUserName(name: String) {
        val loginUser = UserSession.loginUser!!
        val firstLetter = getFirstLetter(name)
        db.userDao().updateUserName(name, loginUser)
        db.friendDao().updateFirstLetter(loginUser, firstLetter)
    }

    fun updateUserSignature(signature: String){
        db.userDao().updateUserSignature(signature, UserSession.loginUser!!)
    }

    fun updateArtAccount(artAccount: String) {
        db.userDao().updateUserArtAccount(artAccount, UserSession.loginUser!!)
    }

    fun updateUserGender(gender: Int) {
        db.userDao().updateUserGender(UserSession.loginUser!!, gender)
    }

    /**
     * An empty nick or serverId is left out of the request, while gender is always sent. The cast
     * to NormalResult throws if the parsed value is null.
     */
    suspend fun completeUserInfo(nick: String = "", serverId: String = "", gender: Int = 0): NormalResult {
        val map = HashMap<String, Any>()
        if (!nick.isEmpty()) {
            map.put("name", nick)
        }
        if (!serverId.isEmpty()) {
            map.put("avatar", serverId)
        }
        map.put("gender", gender)
        val normalResult = parseJSON(
            ApiClient.instance.generatePost("https://core.example/apiCenter/completeUserInfo", 1, map),
            NormalResult::class.java
        ) as NormalResult
        // The local rows change only after the server returns code "1". The avatar stored is the
        // URL from the response, not serverId, and the name stored is nick when it is non-empty.
        if (normalResult.code == "1") {
            if (!nick.isEmpty()) {
                updateUserName(nick)
            }
            updateUserAvatar(normalResult.result.url)
            // This runs on every success, so calling with the default gender 0 also writes 0 to
            // the local row.
            updateUserGender(gender)
        }
        return normalResult
    }

    /**
     * The lookup runs on the IO dispatcher. A found record is wrapped in a one-item Flowable, and
     * null is returned when every source misses.
     */
    suspend fun getDetailFriend(friendID: String): Flowable<UserPOJO>? = withContext(Dispatchers.IO) {
        val detailFriend = executeFriendOrStranger(friendID)

        return@withContext if (detailFriend != null) Flowable.just(detailFriend) else null
    }

    fun getLocalSimpleFriend(friendID: String): Flowable<Friend> = db.friendDao().getSimpleFriend(friendID)

    fun insertFriend(friend: Friend) {
        db.friendDao().insertFriend(friend)
    }

    /**
     * Only the friend row is updated. No conversation record is touched in this overload.
     */
    fun updateFriendInfoAndConversation(friend: Friend) {
        db.friendDao().updateFriend(friend)


    }

    /**
     * Builds the set of local contact IDs to decide which reply type to parse. Either way the
     * server is queried, and on API_CALLBACK_SUCCESS_CODE the friend row and the conversation's
     * avatar and name are updated.
     */
    suspend fun updateFriendInfoAndConversation(userID: String): Unit = withContext(Dispatchers.IO) {
        val result = executeLocalContacts()
        val pushSet: MutableSet<String> = HashSet()
        result.forEach {
            pushSet.add(it.userID)
        }
        //再判断是否是好友
        val isFriend = pushSet.contains(userID)
        if (!isFriend) {
            //去请求查找用户
            val map = HashMap<String, Any>()
            map.put("account", userID)
            val userJSON = ApiClient.instance.generatePost(
                "https://message.example/getUserInfo",
                1, map
            )
            val userResult = safeToJSON(userJSON, UserResult::class.java)
            userResult?.let {
                if (it.code == ApiClient.API_CALLBACK_SUCCESS_CODE) {
                    val friend = it.result
                    val friendUserID = friend.userID
                    val remark = friend.remark
                    val name = friend.name
                    // The index letter comes from the remark when it is non-empty, and from the
                    // name otherwise, in this branch and in the friend branch below.
                    val firstLetter = getFirstLetter(if (remark.isNullOrEmpty()) name else remark)
                    // The friend-row write runs on a new thread that is not awaited. It may finish
                    // after this method returns and after the conversation update below.
                    Thread(Runnable {
                        db.friendDao().updateFiendRemarkAndLetter(
                            friendUserID,
                            remark,
                            name,
                            firstLetter
                        )
                    }).start()
                    ConversationRepository.instance.updateConversationAvatarAndName(
                        friendUserID,
                        remark,
                        name,
                        friend.avatar
                    )
                }
            }
        } else {
            //是好友
            val map = HashMap<String, Any>()
            map.put("account", userID)

            val userJSON = ApiClient.instance.generatePost(
                "https://message.example/getUserInfo",
                1, map
            )
            // For a friend the same endpoint's reply is parsed as FriendResultByID instead of
            // UserResult.
            val friendResult = safeToJSON(userJSON, FriendResultByID::class.java)
            friendResult?.let {
                if (it.code == ApiClient.API_CALLBACK_SUCCESS_CODE) {
                    val friend = it.result
                    val friendUserID = friend.userID
                    val remark = friend.remark
                    val name = friend.name
                    val firstLetter = getFirstLetter(if (remark.isNullOrEmpty()) name else remark)
                    Thread(Runnable {
                        db.friendDao()
                            .updateFiendRemarkAndLetter(friendUserID, remark, name, firstLetter)
                    }).start()
                    ConversationRepository.instance.updateConversationAvatarAndName(
                        friendUserID,
                        friend.remark,
                        friend.name,
                        friend.avatar
                    )
                }
            }

        }
    }




    suspend fun setUserRemark(userID: String, remark: String?, name: String, firstLetter: String): NormalResult? = withContext(Dispatchers.IO) {

        val map = HashMap<String, Any>()
        map.put("account", userID)
        // A null remark is sent as an empty string, which clears it on the server.
        map.put("remark", remark ?: "")
        val resultWarp = ApiClient.instance.generatePost(ApiClient.MESSAGE_REMARK, 1, map)
        val result = safeToJSON(resultWarp, NormalResult::class.java)
        // Returns the reply, null on unparseable JSON; only code "1" writes the remark locally.
        if (result != null && result.code == "1") {
            db.friendDao().updateFiendRemarkAndLetter(
                userID,
                remark,
                name,
                firstLetter
            )
            // The conversation title falls back to name only when remark is null. For example,
            // remark null and name "Ann" gives "Ann", but remark "" gives an empty title.
            ConversationRepository.instance.updateConversationName(userID, 1, remark ?: name)
        }
        return@withContext result
    }




    /**
     * The keyword is wrapped in percent signs before it reaches searchFriends, so "an" becomes
     * "%an%".
     */
    fun searchUsers(keyword: String): List<Friend>?{
        return db.friendDao().searchFriends("%"+keyword+"%")
    }

    /**
     * Returns the reply's user whatever its code, and stores nothing. The result is null only when
     * the reply cannot be parsed or carries no user.
     */
    suspend fun searchUser(keyword: String): UserInfo? = withContext(Dispatchers.IO) {
        val map = HashMap<String, Any>()
        map.put("account", keyword)
        val json = ApiClient.instance.generatePost("https://message.example/getUserInfo", 1, map)
        val result = safeToJSON(json, UserResult::class.java)
        return@withContext result?.result
    }

    /**
     * Blocks on the network call, so it must not run on the main thread. No success code is
     * checked: any parsed reply with a non-null user is added.
     */
    fun addFriend(userID: String): Boolean {
        val map = HashMap<String, Any>()
        map.put("account", userID)
        //去请求查找用户
        val json = ApiClient.instance.generatePost("https://message.example/getUserInfo", 1, map)
        val result = safeToJSON(json, UserResult::class.java)
        if (result != null) {
            val detailUser = result.result
            detailUser?.run {
                val safeCache = PrefsCache
                val userA = safeCache.userAccount()

                // This shadows the parameter, so the inserted friend row uses the ID from the
                // server reply, not the argument.
                val userID = this.userID
                val firstLetter = getFirstLetter(this.name)
                val name = this.name
                val avatar = this.avatar
                val remark: String? = null
                // The row belongs to the account in PrefsCache, with a null remark and an index
                // letter taken from the name. The user row is then stored as well.
                db.friendDao().insertFriend(
                    Friend(
                        userA, userID, avatar, name, remark, firstLetter = firstLetter
                    )
                )
                db.userDao().insertUser(detailUser)
                // Returns from addFriend itself, because run is inline, so true means both inserts
                // were made.
                return true
            }
        }
        return false
    }

    /**
     * Sends the request asynchronously, and nothing is sent for a null ID. ApplyPassCallback only
     * logs the reply, so nothing is stored.
     */
    fun handleApplyFriendFromPush(friendID: String?) {
        friendID?.let {
            val map = HashMap<String, Any>()
            map.put("account", it)
            ApiClient.instance.generatePostRequest(
                "https://message.example/getUserInfo", 1, map,
                ApplyPassCallback()
            )
        }
    }

    //先查本地好友，再查本地用户，最后从网络获取
    fun executeFriendOrStranger(userID: String): UserPOJO? {
        // The lookup order is friend row, then user row, then network. Only the network path
        // writes anything, and it writes the user table, not the friend table.
        val detailFriend = db.friendDao().executeDetailFriend(userID)
        if (detailFriend == null) {
            //同步本地用户信息
            val userInfo = db.userDao().executeUserByUserID(userID)
            if (userInfo != null) {
                // This record carries only the user data, with no friend-specific fields filled
                // in.
                val weakFriend = UserPOJO()
                weakFriend.user = userInfo
                return weakFriend
            }
            ImHolder.i("同步查找好友失败","null")
            //这里需要通过网络进行请求
            val map = HashMap<String, Any>()
            map.put("account", userID)
            val resultWarp = ApiClient.instance.generatePost("https://message.example/getUserInfo", 1, map)
            val result = safeToJSON(resultWarp, UserResult::class.java)
            // Only a reply with code 1 is stored and returned. Any other code or an unparseable
            // reply gives null.
            if (result != null && result.code == 1) {
                val detailUser = result.result
                db.userDao().insertUser(detailUser)
                val friend = UserPOJO()
                friend.user = detailUser
                return friend
            } else {
                return null
            }
        } else {
            return detailFriend
        }
    }

    fun executeLocalContacts(): List<Friend> = db.friendDao().executeFriends()

    /**
     * True when at least one friend row matches the ID.
     */
    suspend fun isFriend(friendID: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext db.friendDao().friendCount(friendID) > 0

    }

    /**
     * On code "1" it removes the friend row, the conversation, the messages and the user row for
     * friendID. The server's message is returned whether or not the deletion succeeded.
     */
    suspend fun deleteFriend(friendID: String): String = withContext(Dispatchers.IO) {
        val map = HashMap<String, Any>()
        map.put("account", friendID)
        val json = ApiClient.instance.generatePost(ApiClient.MESSAGE_DELETE_FRIEND, 1, map)
        val result = parseJSON(json, NormalResult::class.java) as NormalResult
        if (result.code == "1") {
            val account = PrefsCache.userAccount()
            db.friendDao().deleteFriend(account, friendID)
            ConversationRepository.instance.deleteConversation(account, friendID)
            db.messageDao().deleteMessage(friendID)
            db.userDao().deleteUser(friendID)
        }
        result.result.msg
    }


    /**
     * Any exception from the request or the parsing is swallowed and reported as null.
     */
    suspend fun getNewFriendMsg(): NewFriendMsgResult? = withContext(Dispatchers.IO) {
        try {
            val resultWarp = ApiClient.instance.generatePost(ApiClient.MESSAGE_NEW_FRIEND, 1, HashMap<String, Any>())
            return@withContext safeToJSON(resultWarp, NewFriendMsgResult::class.java)
        } catch (e: Exception) {
            return@withContext null
        }
    }

    fun clearCurrentLoginUser() {
        // Disposing first stops a later emission from setting currentUser again after it is
        // cleared below.
        userDisposable?.dispose()
        userDisposable = null
        currentUser = null

    }

    fun refreshCurrentLoginUser() {
        // Dropping the previous subscription means only one stream writes currentUser. The new one
        // follows the row of the account stored in PrefsCache.
        userDisposable?.dispose()
        userDisposable = db.userDao().getUser(PrefsCache.userAccount()).subscribe(onNext, onError)
    }

    /**
     * These fields are set when the object is created, before any method can run, so declaring
     * them below their users is fine.
     */
    private var userDisposable: Disposable? = null
    private val onNext = Consumer<UserInfo?> { currentUser = it }
    private val onError = Consumer<Throwable> { it.printStackTrace() }

    /**
     * Only the one key is sent. On code "1" the four keys listed are mirrored locally, and any
     * other key changes only on the server.
     */
    suspend fun updateUserInfo(key: String, value: String): NormalResult = withContext(Dispatchers.IO) {
        val map = HashMap<String, Any>()
        map.put(key, value)
        val userJSON = ApiClient.instance.generatePost(
            ApiClient.MESSAGE_USER_UPDATE,
            1, map
        )
        val schoolResult = parseJSON(
            userJSON,
            NormalResult::class.java
        ) as NormalResult
        //更新成功后同步本地数据
        if (schoolResult.code == "1") {
            when (key) {
                "name" -> updateUserName(value)
                "avatar" -> updateUserAvatar(value)
                "gender" -> value.toIntOrNull()?.let { updateUserGender(it) }
                "signature" -> updateUserSignature(value)
            }
        }
        return@withContext schoolResult
    }

    /**
     * Each call makes a new LiveData tied to the account at call time. After a login change,
     * earlier instances still follow the old account.
     */
    fun getCurrentUserLiveData(): LiveData<UserInfo?> =
        db.userDao().getUserLiveDataByUserID(PrefsCache.userAccount())

    suspend fun getFriendDetailInfo(friendID: String): LiveData<UserPOJO?> = withContext(Dispatchers.IO) {
        val pretenderID: String
        val currentAccount = PrefsCache.userAccount()
        //会话ID为“账号-账号”时，取对方的账号
        if (friendID.contains("-")) {
            val tmp = friendID.split("-".toRegex())
            val userID = tmp[if (currentAccount == tmp[0]) 1 else 0]
            pretenderID = userID
        } else {
            pretenderID = friendID
        }

        // A miss here means the network fallback inside executeFriendOrStranger also failed, so
        // the request is sent once more. The returned LiveData still reads from the friend table.
        val friend = executeFriendOrStranger(pretenderID)
        if (friend == null) {
            //强制同步
            syncUserInfo(pretenderID)
        }
        return@withContext db.friendDao().getDetailFriendLiveData(pretenderID)
    }

    /**
     * Stores the user only on code 1. Otherwise it does nothing and reports nothing.
     */
    suspend fun syncUserInfo(userID: String): Unit = withContext(Dispatchers.IO) {
        val map = HashMap<String, Any>()
        map.put("account", userID)
        val json = ApiClient.instance.generatePost("https://message.example/getUserInfo", 1, map)
        val result = safeToJSON(json, UserResult::class.java)
        if (result != null && result.code == 1) {
            db.userDao().insertUser(result.result)
        }
    }

    /**
     * The current superstar flag picks the endpoint, so the call always flips the flag. The reply
     * message is returned whatever the outcome.
     */
    suspend fun starredFriend(friend: UserPOJO): String = withContext(Dispatchers.IO) {
        //如果收藏则取消收藏
        val starred = friend.superstar
        val map = HashMap<String, Any>()
        map.put("account", friend.userID)
        val url = if (starred) ApiClient.MESSAGE_UNMARK_FRIEND else ApiClient.MESSAGE_MARK_FRIEND
        val json = ApiClient.instance.generatePost(url, 1, map)
        val result = parseJSON(json, NormalResult::class.java) as NormalResult
        if (result.code == "1") {
            // starred friends are listed under the starred label, others under their alias' or name's letter
            db.friendDao().updateSuperStar(friend.id, !starred,
                if (!starred) getResString(R.string.label_starred) else getFirstLetter(friend.alias.takeUnless { it.isNullOrEmpty() } ?: friend.user?.name ?: ""))
        }
        result.result.msg
    }

    /**
     * 申请加好友
     * @param applyReason 申请理由
     * @param targetID 目标人
     */
    suspend fun applyFriend(applyReason: String, targetID: String): MsgResult? = withContext(Dispatchers.IO) {
        // The request type is always "friend". The parsed reply is returned as is, and nothing is
        // written locally.
        val map = hashMapOf<String, Any>()
        map["message"] = applyReason
        map["target_id"] = targetID
        map["type"] = "friend"
        val jsonStr = ApiClient.instance.generatePost("https://im.example/apply", 1, map)
        return@withContext safeToJSON(jsonStr, MsgResult::class.java)
    }

    /**
     * 获取用户信息(好友或者群成员)
     */
    suspend fun getUserByID(userID: String): UserInfo? = withContext(Dispatchers.IO) {
        // A local row, even an old one, is returned without any request. The network result is
        // stored only on code 1.
        val user = db.userDao().executeUserByUserID(userID)
        if (user != null) {
            return@withContext user
        }
        val mapParams = hashMapOf<String, Any>()
        mapParams["account"] = userID
        val response = ApiClient.instance.generatePost("https://im.example/getUserInfo", 1, mapParams)
        ImHolder.e("解析数据成功", response.toString())
        val userResult = safeToJSON(response, UserResult::class.java)
        return@withContext if (userResult != null && userResult.code == 1) {
            db.userDao().insertUser(userResult.result)
            userResult.result
        } else {
            null
        }
    }

    /**
     * 二维码查询用户信息
     */
    suspend fun getUserByQRCode(qrCode: String): UserInfo? = withContext(Dispatchers.IO) {
        // A user found by QR code is stored in the user table on code 1. Otherwise null is
        // returned.
        val map = hashMapOf<String, Any>()
        map["type"] = "user"
        map["qr_code"] = qrCode
        val result = ApiClient.instance.generatePost("https://im.example/QRCodeScan", 1, map)
        val userResult = safeToJSON(result, UserResult::class.java)
        return@withContext if (userResult != null && userResult.code == 1) {
            db.userDao().insertUser(userResult.result)
            userResult.result
        } else {
            null
        }
    }

    /**
     * 处理新的好友请求
     * @param requestID 当前申请的ID
     * @param handle 1 同意
     * @return 处理结果
     */
    suspend fun handleNewFriendRequest(requestID: Int, handle: Int): ApplyResult? = withContext(Dispatchers.IO) {
        val map = hashMapOf<String, Any>()
        map["id"] = requestID
        map["handle"] = handle
        val result = ApiClient.instance.generatePost("https://im.example/applyHandle", 1, map)
        ImHolder.i("handleResult", result)
        val json = safeToJSON(result, ApplyResult::class.java)
        // An unparseable reply or one without a result is returned at once, with no local changes.
        if (json?.result == null) {
            return@withContext json
        }
        //消息处理成功,添加好友
        if (json.code == 1 && handle == 1) {
            val user = db.friendDao().executeDetailFriend(json.result!!.account)
            if (user != null) {
                return@withContext json
            } else {
                if (json.result!!.account.isNullOrEmpty()) {
                    return@withContext json
                }
                // addFriend blocks on a second request, which is why it runs here on the IO
                // dispatcher.
                val addSuccess = addFriend(json.result!!.account)
                if (addSuccess) {
                    //添加好友成功, 将对应会话标记为有效
                    ConversationRepository.instance.markConversationValid(json.result!!.account, 1)
                }
            }
        }
        return@withContext json
    }

    /**
     * Both callbacks only log. Reading the body as a string consumes the reply.
     */
    class ApplyPassCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            ImHolder.i("处理申请通过消息失败", e.toString())
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            val json = body?.string()
            ImHolder.i("处理申请通过消息", json)
        }
    }

    /**
     * All four JSON strings must parse before the database is touched. If any fails, false is
     * returned and nothing is written.
     */
    fun syncUser(user: String, group: String, friend: String, groupMember: String): Boolean {
        try {
            val usersResult = safeToJSON(user, UsersResult::class.java) ?: return false
            val groupsResult = safeToJSON(group, GroupsResult::class.java) ?: return false
            val friendResult = safeToJSON(friend, FriendResult::class.java) ?: return false
            val groupMemberResult = safeToJSON(groupMember, GroupMemberResult::class.java)
                ?: return false

            val db = IMDatabase.getInstance(CommonApplication.context)

            val friendDao = db.friendDao()

            val groupDao = db.groupDao()

            val userDao = db.userDao()

            val groupMemberDao = db.groupMemberDao()

            // All table writes run inside one runInTransaction call. Any exception thrown out of
            // it is caught below and turned into false.
            db.runInTransaction(
                SyncFriendsRunnable(
                    friendDao,
                    friendResult,
                    groupDao,
                    groupsResult,
                    usersResult,
                    userDao,
                    groupMemberDao,
                    groupMemberResult
                )
            )
        } catch (e: Exception) {
            Log.e("mbc_", "merge Exception : $e")
            return false
        }

        Log.e("mbc_", "merge ${System.currentTimeMillis()}")
        return true
    }
}

/** The repository's database, for the split-out member bodies. */
fun getDb(repository: IMRepository): IMDatabase = repository.db
