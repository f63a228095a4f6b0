/*
 * Supplies the group shown on a group info screen from one of two sources, chosen by the bundle's
 * "groupType". With no type, the serialized group passed in the bundle is posted directly. With
 * "qr", the group is looked up by the bundle's "groupQR" code. Any other type leaves group empty.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.common.getResString
import app.group.model.Group
import app.repository.GroupManager
import kotlinx.coroutines.launch

class GroupInfoViewModel(bundle: Bundle) : BundleViewModel(bundle) {
    val extraGroup: Group? = bundle.getSerializable("group") as? Group
    private val groupType = bundle.getString(("groupType"))
    val type
        get() = groupType
    val group = MutableLiveData<Group?>()

    init {
        val t = groupType
        if (t == null) {
            group.postValue(extraGroup)
        } else if (t == "qr") {
            viewModelScope.launch {
                val groupQR = bundle.getString("groupQR")
                if (groupQR == null) {
                    showToast(getResString(app.R.string.im_text_group_not_exist))
                    return@launch
                }

                // A missing code and a null lookup both show the same not-exist toast and leave
                // group unset.
                val result = GroupManager.getGroupByQRCode(groupQR)
                if (result == null) {
                    showToast(getResString(app.R.string.im_text_group_not_exist))
                    return@launch
                }

                group.value = result
            }
        }
    }
}
