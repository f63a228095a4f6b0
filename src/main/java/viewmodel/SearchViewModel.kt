package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.group.model.Group2
import app.group.model.UserInfo
import app.repository.GroupManager
import app.repository.IMRepository
import kotlinx.coroutines.launch

/** The online search (SearchFromNetActivity): a user by account, groups by keywords, from the app server. */
class SearchViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    /** The found user (status friend / stranger / self), or null. */
    val searchUserObservable = MutableLiveData<UserInfo?>()
    val searchGroupsObservable = MutableLiveData<List<Group2>?>()

    fun searchUser(keyword: String) {
        viewModelScope.launch { searchUserObservable.value = IMRepository.instance.searchUser(keyword) }
    }

    fun searchGroup(keyword: String) {
        viewModelScope.launch { searchGroupsObservable.value = GroupManager.searchGroups(keyword) }
    }
}
