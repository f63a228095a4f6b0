/*
 * Rebuilds the local contact data from server results in one pass on whatever thread runs it.
 */
package app.repository

import app.alert2.ImHolder
import app.chat.R
import app.common.getFirstLetter
import app.common.getResString
import com.lordefen.imsdk.model.bean.FriendResult
import com.lordefen.imsdk.model.bean.GroupMemberResult
import com.lordefen.imsdk.model.bean.GroupsResult
import com.lordefen.imsdk.model.bean.UsersResult
import dao.FriendDao
import dao.GroupDao
import dao.GroupMemberDao
import dao.UserDao

class SyncFriendsRunnable constructor(
    private val friendDao: FriendDao,
    private val friends: FriendResult,
    private val groupDao: GroupDao,
    private val groups: GroupsResult,
    private val users: UsersResult,
    private val userDao: UserDao,
    private val groupMemberDao: GroupMemberDao,
    private val members: GroupMemberResult) : Runnable {
    /**
     * The steps run in this order: friends, then groups, then users, then group members. The
     * friend, group and member tables are emptied before their inserts, so a null result list
     * leaves that table empty. No delete comes before the user inserts, so user rows that are
     * already stored are not cleared here.
     */
    override fun run() {
        this.friendDao.deleteAllFriend()
        this.friends.result?.let {
            for (friend in it) {
                // Each friend gets a grouping letter before insert. Starred friends get the
                // starred label. Others get the first letter of their alias, or of friendName when
                // there is no alias, the same rule the star toggle uses.
                val letter: String = if (friend.isStart) {
                    getResString(R.string.label_starred)
                } else {
                    if (!friend.alias.isNullOrEmpty()) {
                        getFirstLetter(friend.alias!!)
                    }else {
                        getFirstLetter(friend.friendName)
                    }
                }
                friend.friendFirstLetter = letter
                this.friendDao.insertFriend(friend)
            }
        }
        this.groupDao.deleteAllGroup()
        this.groups.result?.let {
            for (group in it) {
                ImHolder.i("insert group", group.toString())
                this.groupDao.insertGroup(group)
            }
        }
        this.users.result?.let {
            for (user in it) {
                this.userDao.insertUser(user)
            }
        }
        this.groupMemberDao.deleteAllGroupMember()
        this.members.result?.let {
            for (member in it) {
                this.groupMemberDao.insertMember(member)
            }
        }
    }
}
