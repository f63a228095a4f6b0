/*
 * Handles a tip that members joined: the listed users are requested into the group, then the
 * message gets the held text and type and is stored.
 */
package app.repository

import app.group.model.Message2
import com.tencent.imsdk.TIMGroupTipsElem
import kotlin.jvm.internal.Ref

suspend fun configTipsMessageAddMembers(
    element: TIMGroupTipsElem,
    message: Message2,
    text: Ref.ObjectRef<String>,
    type: Ref.IntRef,
    conversationType: Int
) {
    //  刷新成员用户
    GroupManager.requestMembersAddToGroup(element.groupId, element.userList)
    message.apply {
        this.text = text.element
        this.type = type.element
    }
    MessageRepository.insertMessage(message, conversationType)
}
