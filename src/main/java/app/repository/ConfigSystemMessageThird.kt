/*
 * Handles a group system event: the group with the element's ID is deleted, then the message is
 * stamped and inserted.
 */
package app.repository

import app.group.model.Message2
import com.tencent.imsdk.TIMGroupSystemElem
import kotlin.jvm.internal.Ref

suspend fun configSystemMessageThird(
    element: TIMGroupSystemElem,
    message: Message2,
    text: Ref.ObjectRef<String>,
    type: Ref.IntRef,
    conversationType: Int
) {
    val groupId = element.groupId
    GroupManager.deleteGroupByGroupID(groupId)
    // Text and type come from the caller's Ref holders and are read only here.
    message.apply {
        this.text = text.element
        this.type = type.element
    }
    MessageRepository.insertMessage(message, conversationType)
}
