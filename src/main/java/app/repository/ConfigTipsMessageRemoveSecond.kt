package app.repository

import app.group.model.Message2
import com.tencent.imsdk.TIMGroupTipsElem
import kotlin.jvm.internal.Ref

/**
 * Handles a tip that members left: the listed users are requested out of the group, then the
 * message takes the held text and type and is saved for the conversation type.
 */
fun configTipsMessageRemoveSecond(
    element: TIMGroupTipsElem,
    message: Message2,
    text: Ref.ObjectRef<String>,
    type: Ref.IntRef,
    conversationType: Int
) {
    //  刷新成员用户
    GroupManager.requestMembersRemoveFromGroup(
        element.groupId,
        element.userList
    )
    //  开始将数据导入
    message.apply {
        this.text = text.element
        this.type = type.element
    }
    MessageRepository.insertMessage(message, conversationType)
}
