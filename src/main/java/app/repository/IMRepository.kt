package app.repository

import androidx.lifecycle.LiveData
import app.alert2.ImHolder
import app.chat.R
import app.common.getResString
import app.common.parseJSON
import app.common.safeToJSON
import app.group.model.UserInfo
import app.message2.Friend
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.imsdk.model.bean.ApplyResult
import com.lordefen.imsdk.model.bean.MsgResult
import com.lordefen.imsdk.model.bean.NewFriendMsgResult
import com.lordefen.imsdk.model.bean.UserResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class IMRepository {

    companion object {
        val instance by InstanceHelper.single<IMRepository>()
    }

    /**
     * 申请加好友
     * @param applyReason 申请理由
     * @param targetID 目标人
     */
    suspend fun applyFriend(applyReason: String, targetID: String): MsgResult? {
        val map = hashMapOf<String, Any>()
        map["message"] = applyReason
        map["target_id"] = targetID
        map["type"] = "friend"
        val jsonStr = ApiClient.instance.generatePost("https://im.example/apply", 1, map)
        return safeToJSON(jsonStr, MsgResult::class.java)
    }

    /**
     * 删除好友
     * @param friendID 待删除的好友ID
     */
    suspend fun deleteFriend(friendID: String): String {
        val map = hashMapOf<String, Any>()
        map["target"] = friendID
        val result = ApiClient.instance.generatePost("https://im.example/friendDel", 1, map)
        val normalResult = parseJSON(result, NormalResult::class.java) as NormalResult
        // Here the success code is the string "1", unlike the numeric code checks elsewhere, and
        // the server message is returned as the failure text.
        if (normalResult.code != "1") {
            return normalResult.result.msg
        }
        //双方已经不是好友关系, 将对应会话标记为失效
        ConversationRepository.instance.markConversationInvalid(friendID, 1)
        db.friendDao().deleteFriendByFriendID(friendID)
        return getResString(R.string.delete_friend_success)
    }

    /**
     * 查询好友信息
     * @param friendID 待查找的好友ID
     */
    suspend fun getDetailFriend(friendID: String): Friend? {
        // An empty ID returns null without a local lookup or a request.
        if (friendID.isEmpty()) {
            return null
        }

        val existDetailUserInfo = db.friendDao().executeDetailFriend(friendID)
        if (existDetailUserInfo != null) {
            ImHolder.i("userPOJO != null")
            return db.friendDao().getDetailFriend(friendID)
        } else {
            ImHolder.i("userPOJO == null")
        }
        //数据库中不存在,从服务器中拉取数据
        val map = hashMapOf<String, Any>()
        map["account"] = friendID
        val result = ApiClient.instance.generatePost("https://im.example/getUserInfo", 1, map)
        val userResult = safeToJSON(result, UserResult::class.java)
        if (userResult != null && userResult.code == 1) {
            try {
                // The fetched data goes into the user table, but the result is read back from the
                // friend query, so it can still be null.
                db.userDao().insertUser(userResult.result)
            } catch (e: Exception) {
                ImHolder.e("getDetailFriendAndRefresh Exception", e.toString())
                // A failed insert ends the lookup with null instead of rereading the database.
                return null
            }

        }
        return db.friendDao().getDetailFriend(friendID)

    }

    /**
     * 同步数据库中查找好友，如果好友不存在服务器中拉取数据并返回LiveData
     */
    suspend fun getFriendDetailInfo(friendID: String): LiveData<Friend> {
        if (db.friendDao().executeDetailFriend(friendID) != null) {
            ImHolder.i("同步查找好友成功,返回livedata")
            return db.friendDao().getDetailFriendLiveData(friendID)
        } else {
            //数据库中同步查找失败
            ImHolder.i("同步查找好友失败")
            //需要从服务器中拉取数据
            val map = hashMapOf<String, Any>()
            map["account"] = friendID
            val result = ApiClient.instance.generatePost("https://im.example/getUserInfo", 1, map)
            val userResult = safeToJSON(result, UserResult::class.java)
            ImHolder.i("请求好友数据结果", userResult.toString())
            if (userResult != null) {
                if (userResult.code == 1) {
                    db.userDao().insertUser(userResult.result)
                }
            }
            // The LiveData is always returned, even when the request failed, so observers may
            // receive no friend.
            return db.friendDao().getDetailFriendLiveData(friendID)
        }
    }

    /**
     * 获取好友申请列表
     */
    suspend fun getNewFriendMsg(): NewFriendMsgResult? {
        val result = ApiClient.instance.generatePost("https://im.example/v0/Api/applyList", 1, null)
        ImHolder.i("获取好友申请列表", result)
        return safeToJSON(result, NewFriendMsgResult::class.java)
    }

    /**
     * 获取用户信息(好友或者群成员)
     */
    suspend fun getUserByID(userID: String): UserInfo? {
        // The local user table is checked first; the server is asked only when no row exists.
        val user = db.userDao().executeUserByUserID(userID)
        if (user != null) {
            return user
        }
        val mapParams = hashMapOf<String, Any>()
        mapParams["account"] = userID
        val response = ApiClient.instance.generatePost("https://im.example/getUserInfo", 1, mapParams)
        ImHolder.e("解析数据成功", response.toString())
        val userResult = safeToJSON(response, UserResult::class.java)
        return if (userResult != null && userResult.code == 1) {
            db.userDao().insertUser(userResult.result)
            userResult.result
        } else {
            null
        }
    }

    /**
     * 二维码查询用户信息
     */
    suspend fun getUserByQRCode(qrCode: String): UserInfo? {
        // This lookup always asks the server, and each successful result is stored in the user
        // table.
        val map = hashMapOf<String, Any>()
        map["type"] = "user"
        map["qr_code"] = qrCode
        val result = ApiClient.instance.generatePost("https://im.example/QRCodeScan", 1, map)
        val userResult = safeToJSON(result, UserResult::class.java)
        return if (userResult != null && userResult.code == 1) {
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
    suspend fun handleNewFriendRequest(requestID: Int, handle: Int): ApplyResult? {
        val map = hashMapOf<String, Any>()
        map["id"] = requestID
        map["handle"] = handle
        val result = ApiClient.instance.generatePost("https://im.example/applyHandle", 1, map)
        ImHolder.i("handleResult", result)
        val json = safeToJSON(result, ApplyResult::class.java)
        // A null parse result or a null result body is returned unchanged, so callers must check
        // both the object and its result before use.
        if (json?.result == null) {
            return json
        }
        //消息处理成功,添加好友
        if (json.code == 1 && handle == 1) {
            val user = db.friendDao().executeDetailFriend(json.result!!.account)
            // If the account is already stored as a friend, nothing is added and the conversation
            // is left as it is.
            if (user != null) {
                return json
            } else {
                if (json.result!!.account.isNullOrEmpty()) {
                    return json
                }
                val addSuccess = IMRepository.instance.addFriend(json.result!!.account)
                // The conversation is marked valid only after addFriend reports success.
                if (addSuccess) {
                    //添加好友成功, 将对应会话标记为有效
                    ConversationRepository.instance.markConversationValid(json.result!!.account, 1)
                }
            }
        }
        return json
    }

    class ApplyPassCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            ImHolder.i("处理申请通过消息失败", e.toString())
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body
            // The body can be read only once, so it is read here just to log it.
            val json = body?.string()
            ImHolder.i("处理申请通过消息", json)
        }
    }


}
