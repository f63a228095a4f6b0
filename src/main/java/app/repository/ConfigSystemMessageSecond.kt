/*
 * Handles a group system event by deleting the group for the element's ID, then saving the message
 * for the conversation type.
 */
package app.repository

import app.group.model.Message2
import com.tencent.imsdk.TIMGroupSystemElem
import kotlin.jvm.internal.Ref

suspend fun configSystemMessageSecond(
    element: TIMGroupSystemElem,
    message: Message2,
    text: Ref.ObjectRef<String>,
    type: Ref.IntRef,
    conversationType: Int
) {
    val groupId = element.groupId
    GroupManager.deleteGroupByGroupID(groupId)
    // The stored text and type are whatever the caller's Ref holders contain at this point.
    message.apply {
        this.text = text.element
        this.type = type.element
    }
    MessageRepository.insertMessage(message, conversationType)
}
