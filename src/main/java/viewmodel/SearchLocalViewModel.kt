/*
 * Searches friends locally through IMRepository and groups by name in the group table, posting the
 * results to users and groups. Each call stores the text in keyword and cancels the previous
 * search, so a slower earlier query cannot overwrite the lists of a newer one.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.group.model.Friend
import app.group.model.Group2
import app.repository.GroupManager
import app.repository.IMRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Local search of friends (alias or name) and groups (name) in the IM store; extras extra_search_type, extra_keyword. */
class SearchLocalViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    val searchType: String = bundle?.getString("extra_search_type") ?: ""
    var keyword: String = bundle?.getString("extra_keyword") ?: ""
    val users = MutableLiveData<List<Friend>>()
    val groups = MutableLiveData<List<Group2>>()
    private var searchJob: Job? = null

    /** An empty text clears both lists. */
    fun search(text: String) {
        keyword = text
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (text.isEmpty()) {
                users.value = emptyList()
                groups.value = emptyList()
                return@launch
            }
            // Users are fetched before groups, so users updates first; a null user result becomes
            // an empty list.
            users.value = withContext(Dispatchers.IO) { IMRepository.instance.searchUsers(text) } ?: emptyList()
            groups.value = withContext(Dispatchers.IO) { GroupManager.db.groupDao().searchGroup("%$text%") }
        }
    }
}
