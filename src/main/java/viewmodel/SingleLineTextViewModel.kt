package viewmodel

import android.os.Bundle
import app.common.getResString
import app.repository.GroupRepository
import kotlinx.coroutines.launch
import res.R

/**
 * One line of text to edit (single_text_type; today only "group_name" of group target_id, which
 * only the holder, isHold, may change). modifyContent is the value saved last, handed back on leaving.
 */
class SingleLineTextViewModel(bundle: Bundle) : BundleViewModel(bundle) {
    private val type = bundle.getString("single_text_type") ?: ""
    private val targetID = bundle.getString("target_id") ?: ""
    val isHold = bundle.getBoolean("isHold")
    val intentValue: String = bundle.getString("single_text_value") ?: ""
    var modifyContent: String? = null
    val typeString: String get() = if (type == "group_name") getResString(R.string.im_text_group_name_edit) else ""

    fun confirmChange(content: String) {
        netScope.launch {
            val result = GroupRepository.editGroupInfoAndConversation(targetID, type, content)
            if (result.code == "1") {
                modifyContent = content
            }
            result.result?.msg?.let { showToast(it) }
        }
    }
}
