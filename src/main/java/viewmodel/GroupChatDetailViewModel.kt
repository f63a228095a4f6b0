/*
 * Backs a group chat detail screen: on creation it loads the stored group, then subscribes to the
 * conversation and to the member list and posts each into LiveData. Each member emission is
 * trimmed to at most 20 grid cells and padded with add/delete entries, depending on whether the
 * current user holds the group and whether the group allows invites. That same pass records the
 * user's alias, hold flag and member row, which exit/dismiss and getDisplayName read later.
 * Setting changes go through the repositories and then update the LiveData copy.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.group.model.Conversation
import com.lordefen.imsdk.model.entity.Group
import app.group.model.GroupMember
import com.lordefen.imsdk.model.entity.MemberPOJO
import app.repository.ConversationRepository
import app.repository.GroupRepository
import app.repository.IMRepository
import app.repository.MessageRepository
import app.repository.TencentIMManager
import kotlinx.coroutines.launch

class GroupChatDetailViewModel(bundle: Bundle) : BundleViewModel(bundle), MemberClickModel {
    /**
     * Falls back to an empty string when the bundle lacks the key; the same value serves as the
     * conversation ID and the group ID.
     */
    val conversationID = bundle.getString("conversation_id") ?: ""
    override val groupID get() = conversationID
    val conversation = MutableLiveData<Conversation?>()
    val group = MutableLiveData<Group?>()
    val members = MutableLiveData<List<MemberPOJO>>()
    /**
     * Stays false until the first member emission sets it; it then decides whether
     * exitOrDismissGroup dismisses or exits.
     */
    var isHold = false
    private var mine: GroupMember? = null
    var mAlias: String = ""

    init {
        netScope.launch {
            // Read once, so a later allow_invite edit does not change how the member list is
            // trimmed.
            val originG = GroupRepository.getExistGroupById(conversationID)
            originG?.let {
                group.postValue(originG)
            }
            addSubscribe(ConversationRepository.getConversation(conversationID, 2)
                .subscribe {
                    conversation.postValue(it)
                })
            // The !! throws if the repository returns no stream.
            addSubscribe(GroupRepository.getGroupMembersByGroupId(conversationID)!!.map {
                val result = arrayListOf<MemberPOJO>()
                it.forEach { m ->
                    if (m.userID == TencentIMManager.loginUser) {
                        mAlias = m.alias ?: ""
                        isHold = m.isHold
                        mine = m
                    }
                    result.add(MemberPOJO(m, MemberPOJO.MemberType.MEMBER_NORMAL))
                }
                // For example, a holder in a 25-member group gets 25 - 18 = 7 removals, leaving 18
                // members plus add and delete, 20 cells. A non-holder with invites allowed gets 19
                // members plus add; anyone else gets up to 20 members.
                if (isHold) {
                    if (it.size > 18) {
                        hasMoreMember = true
                        // Runs size - 18 times, each time dropping the last entry, so the members
                        // kept are the first 18 in stream order.
                        for (i in it.size - 18 downTo 1) {
                            result.removeAt(result.lastIndex)
                        }
                    }
                    result.add(MemberPOJO(null, MemberPOJO.MemberType.MEMBER_ADD))
                    result.add(MemberPOJO(null, MemberPOJO.MemberType.MEMBER_DELETE))

                } else {
                    if (originG != null && originG.isAllowInvite) {
                        if (it.size > 19) {
                            hasMoreMember = true
                            for (i in it.size - 19 downTo 1) {
                                result.removeAt(result.lastIndex)
                            }
                        }
                        result.add(MemberPOJO(null, MemberPOJO.MemberType.MEMBER_ADD))
                    } else if (it.size > 20) {
                        hasMoreMember = true
                        for (i in it.size - 20 downTo 1) {
                            result.removeAt(result.lastIndex)
                        }
                    }
                }
                result
            }.subscribe {
                    val tmpSize = it.size
                    //提升性能
                    if (members.value?.size != tmpSize || members.value != it){
                        members.postValue(it)
                    }
                })
        }
    }

    /**
     * With no loaded conversation, null never equals disturb, so nothing is saved and null is
     * posted.
     */
    fun changeDisturb(disturb: Boolean) {
        viewModelScope.launch {
            val current = conversation.value
            // A switch set from a loaded conversation saves nothing (it would write a stale one back).
            if (current?.isMuteNOTE == disturb) return@launch
            current?.isMuteNOTE = disturb
            current?.let {
                ConversationRepository.updateConversation(it)
            }
            // Posts the same mutated object, so observers see the new flag even though the
            // reference is unchanged.
            conversation.postValue(current)
        }
    }

    fun changeStick(stick: Boolean) {
        viewModelScope.launch {
            val current = conversation.value
            if (current?.isSticky == stick) return@launch
            current?.isSticky = stick
            current?.let {
                ConversationRepository.updateConversation(it)
            }
            conversation.postValue(current)
        }
    }

    fun changeShowNick(showNick:Boolean){
        // Mutates the held group in place without posting it; the remote change's result is
        // ignored.
        group.value?.isOnScreenNames = showNick
        netScope.launch {
            GroupRepository.changeShowNick(conversationID,showNick)
        }
    }

    fun clearMessage() {
        netScope.launch {
            MessageRepository.clearMessage(conversationID, 2)
        }
    }

    fun editGroupInfo(type: String, value: Any) {
        viewModelScope.launch {
            val result = GroupRepository.editGroupInfoAndConversation(conversationID, type, value)
            // The success code is compared as the string "1", whereas exitOrDismissGroup compares
            // the integer 1.
            if (result.code == "1") {
                applyGroupEdit(type, value)
            } else {
                tipsHandler.onNext(result.result.msg)
            }
        }
    }

    /**
     * The value must match the key: a String for name, intro and notice, a Boolean for the three
     * flags, or the cast throws. An unknown key leaves the group unchanged but still posts it.
     */
    fun applyGroupEdit(type: String, value: Any) {
        val g = group.value
        when (type) {
            "group_name" -> {
                g?.name = value as String
            }
            "group_intro" -> {
                g?.intro = value as String
            }
            "group_notice" -> {
                g?.notice = value as String
            }

            "allow_invite" -> {
                g?.isAllowInvite = value as Boolean
            }
            "allow_join" -> {
                g?.isAllowJoin = value as Boolean
            }
            "allow_friends" -> {
                g?.isAllowFriend = value as Boolean
            }
        }
        group.postValue(g)
    }

    fun exitOrDismissGroup(action: () -> Unit) {

        netScope.launch {
            val result = if (isHold) {
                GroupRepository.dismissGroup(conversationID)
            } else {
                GroupRepository.exitGroup(conversationID)
            }
            // The message is shown whatever the outcome, with fallback text when the call returned
            // nothing.
            tipsHandler.onNext(result?.msg ?: "网络在开小差，请稍候重试！")
            result?.let {
                // The callback runs only on code 1, and it runs inside netScope rather than on
                // viewModelScope.
                if (it.code == 1) {
                    action()
                }
            }
        }
    }

    /**
     * Reports 2 for the logged-in user, 1 for a friend and 3 for anyone else.
     */
    override fun performIntent(userID: String, intent: (Int) -> Unit) {
        viewModelScope.launch {
            if (userID == TencentIMManager.loginUser) {
                intent(2)
                return@launch
            }
            if (IMRepository.isFriend(userID)) {
                intent(1)
            } else {
                intent(3)
            }
        }
    }

    fun getDisplayName(nickName: String?): String {
        if (nickName.isNullOrEmpty()) {
            // Returns an empty string while the user's own member row has not loaded yet.
            return mine?.userName ?: ""
        }
        return nickName
    }

    fun editGroupAlias(alias: String?){
        netScope.launch {
            // Shows the server message but does not update mAlias.
            tipsHandler.onNext(GroupRepository.editGroupAlias(conversationID,alias).result.msg)
        }
    }

    /**
     * Only the member mapping sets this to true, when it trims the list; that mapping never resets
     * it to false.
     */
    var hasMoreMember = false
    private val memberLimitSize = 20

}
