/*
 * Builds the member grid for the group whose ID arrives in the Bundle, appending add or delete
 * tiles by the logged-in user's rights, and maps a tapped member to an action code.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.repository.GroupManager
import app.repository.IMRepository
import app.repository.TencentIMManager
import com.lordefen.imsdk.model.entity.MemberPOJO
import kotlinx.coroutines.launch

/**
 * @desc： 群成员ViewModel
 */
class GroupMemberViewModel(bundle: Bundle) : BundleViewModel(bundle), MemberClickModel {
    override val groupID = bundle.getString("extra_group_id")
    val isAllowInvite = bundle.getBoolean("extra_group_allow_invite", false)
    /**
     * Stays null when the manager returns null for this group.
     */
    val groupMembers = GroupManager.getGroupMembersByGroupId(groupID)?.map {
        //区分列表分类展示
        val list = ArrayList<MemberPOJO>()
        var isHold = false
        for (member in it) {
            if (member.userID == TencentIMManager.loginUser) {
                isHold = member.isHold
            }
            list.add(MemberPOJO(member, MemberPOJO.MemberType.MEMBER_NORMAL))
        }
        // A holder gets ADD then DELETE after all members, other users get ADD only when invites
        // are allowed, and otherwise nothing is appended.
        if (isHold) {
            list.add(MemberPOJO(null, MemberPOJO.MemberType.MEMBER_ADD))
            list.add(MemberPOJO(null, MemberPOJO.MemberType.MEMBER_DELETE))
        } else if (isAllowInvite) {
            list.add(MemberPOJO(null, MemberPOJO.MemberType.MEMBER_ADD))
        }
        return@map list
    }


    /**
     * The callback gets 2 for the logged-in user, 1 for a friend and 3 for anyone else.
     */
    override fun performIntent(userID: String, intent: (type: Int) -> Unit) {
        viewModelScope.launch {
            if (userID == TencentIMManager.loginUser) {
                intent.invoke(2)
                return@launch
            }
            val isFriend = IMRepository.isFriend(userID)
            intent.invoke(if (!isFriend) 3 else 1)
        }
    }
}
