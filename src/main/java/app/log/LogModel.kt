/*
 * Keeps the in-memory log lists for an in-app log viewer and decides which list is on screen.
 * onTagChange picks the base list and filters it by tag. searchDesc filters whatever is currently
 * shown by description. Clearing the search box replays the saved tag rules. Every result is
 * pushed to onDataChangeListener, so the viewer sets that before it binds the search box.
 */
package app.log

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

object LogModel {

    /**
     * These are the last rules passed to onTagChange, which clearSearchResult replays. Null means
     * no tag filter.
     */
    private var filterRules: ArrayList<String>? = null
    val currentLogs = arrayListOf<LogItem>()
    val collectionLogs = arrayListOf<LogItem>()
    /**
     * This is either one of the two backing lists or a filtered copy. Both filtering methods read
     * from it, not from currentLogs.
     */
    var currentShowLog = currentLogs//当前显示的日志数据
    var onDataChangeListener: ((ArrayList<LogItem>) -> Unit)? = null

    private class SearchActionListener(private val editText: EditText) : TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId) {
                //搜索按键action
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchDesc(editText.text.toString())
                }
                else -> {
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            return false
        }
    }

    private class SearchTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only an emptied box resets the list. Typing alone never searches until the search
            // key is pressed.
            if (s == null || s.isEmpty()) {
                clearSearchResult()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * 绑定搜索输入框
     */
    fun bindSearchEditText(editText: EditText) {
        editText.setOnEditorActionListener(SearchActionListener(editText))
        editText.addTextChangedListener(SearchTextWatcher())
    }

    /**
     * 清除搜索框结果,在清除搜索框内容后调用
     */
    fun clearSearchResult() {
        onTagChange(filterRules)
    }

    /**
     * 切换模块
     */
    fun onTagChange(rules: ArrayList<String>?) {
        filterRules = rules
        if (rules == null) {
            currentShowLog = currentLogs
            onDataChangeListener?.invoke(currentShowLog)
            return
        }
        // With only the collection tag, collectionLogs is shown unfiltered. With the collection
        // tag plus an error tag, collectionLogs is narrowed to items of either type. With only an
        // error tag, currentLogs is filtered.
        currentShowLog = if (rules.contains(LogTag.CollectionTag.INSTANCE.type)) {
            collectionLogs
        } else {
            currentLogs
        }
        if (rules.contains(LogTag.CollectionTag.INSTANCE.type) && filterRules!!.size == 1) {
            onDataChangeListener?.invoke(currentShowLog)
        } else {
            val result = arrayListOf<LogItem>()
            // The copy is made under the lock LogPrinter.record takes, so iterating does not race
            // with appends. Items whose tag is null are dropped.
            synchronized(currentLogs) { ArrayList(currentShowLog) }.forEach {
                val tag = it.tag
                tag?.let { item ->
                    if (rules.any { item1 ->
                                item1 == tag.type
                            }) {
                        result.add(it)
                    }
                }
            }
            currentShowLog = result
            onDataChangeListener?.invoke(result)
        }
    }

    /**
     * 在搜索框中键盘搜索时触发
     */
    fun searchDesc(key: String) {
        val result = arrayListOf<LogItem>()
        // This works on the list on screen, so a second search narrows the first result. Matching
        // is a case-insensitive substring test, and items with a null desc never match.
        synchronized(currentLogs) { ArrayList(currentShowLog) }.forEach {
            if (it.desc != null && it.desc!!.lowercase().contains(key.lowercase())) {
                result.add(it)
            }
        }
        currentShowLog = result
        onDataChangeListener?.invoke(result)
    }

    fun addTag() {

    }

}
