/*
 * Lets the user type a query, then tap a user row or a group row to run a search through
 * SearchViewModel, with the results arriving through the two observers registered in initData.
 * Typing drives the screen: each text change calls updateSearchStatus, the single place that
 * switches visibility of the two search rows, the clear button, the failure tip and the group
 * list. A user result opens UserInfoActivity with a user_type code picked from its status string.
 * A group result fills RelationAdapter, and tapping an item opens GroupInfoActivity. The observers
 * touch the lateinit views, so initView must bind them before any result arrives.
 */
package com.lordefen.imcomponent.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ConversationDividerDecoration
import app.chat.adapter.RelationAdapter
import app.group.model.UserInfo
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imcomponent.R
import com.lordefen.imcomponent.base.NoTitleBaseActivity
import viewmodel.SearchViewModel
import recyclerview.OnItemClickListener
import app.log.LogUtil

class SearchFromNetActivity : NoTitleBaseActivity<SearchViewModel>() {

    private lateinit var mEdSearch: EditText
    private lateinit var mTvSearchUserContent: TextView
    private lateinit var mTvSearchGroupContent: TextView
    private lateinit var mLlSearchUserContainer: LinearLayout
    private lateinit var mLlSearchGroupContainer: LinearLayout
    private lateinit var mRvGroups: RecyclerView
    private lateinit var mGroupsAdapter: RelationAdapter
    private lateinit var mSearchFailedTips: TextView
    private lateinit var mTitleSearch: LinearLayout
    private lateinit var mIbClear: ImageButton

    /**
     * These plain Int codes are only read by updateSearchStatus; a value outside 1 to 5 matches no
     * branch and leaves every view as it was.
     */
    companion object {
        const val STATUS_SHOW = 1
        const val STATUS_HIDE = 2
        const val STATUS_USER_NOT_EXIST = 3
        const val STATUS_GROUP_NOT_EXIST = 4
        const val STATUS_GROUP_SUCCESS = 5
    }

    override fun initLayoutID(): Int {
        return R.layout.activity_search_user
    }

    /**
     * Each branch sets a fixed visibility set. The two not-exist branches leave mRvGroups
     * untouched; it is already gone there, because the search rows are only visible after a
     * STATUS_SHOW, which hides the list.
     */
    private fun updateSearchStatus(status: Int) {
        if (status == STATUS_SHOW) {
            mLlSearchGroupContainer.setVisibility(View.VISIBLE)
            mLlSearchUserContainer.setVisibility(View.VISIBLE)
            mIbClear.setVisibility(View.VISIBLE)

            mRvGroups.setVisibility(View.GONE)
            mSearchFailedTips.setVisibility(View.GONE)
        } else if (status == STATUS_HIDE) {
            mIbClear.setVisibility(View.GONE)
            mLlSearchGroupContainer.setVisibility(View.GONE)
            mLlSearchUserContainer.setVisibility(View.GONE)
            mSearchFailedTips.setVisibility(View.GONE)
            mRvGroups.setVisibility(View.GONE)
        } else if (status == STATUS_USER_NOT_EXIST) {
            mIbClear.setVisibility(View.VISIBLE)
            mLlSearchGroupContainer.setVisibility(View.GONE)
            mLlSearchUserContainer.setVisibility(View.GONE)
            mSearchFailedTips.setVisibility(View.VISIBLE)
            mSearchFailedTips.text = getString(R.string.search_user_failed)
        } else if (status == STATUS_GROUP_NOT_EXIST) {
            mIbClear.setVisibility(View.VISIBLE)
            mLlSearchGroupContainer.setVisibility(View.GONE)
            mLlSearchUserContainer.setVisibility(View.GONE)
            mSearchFailedTips.setVisibility(View.VISIBLE)
            mSearchFailedTips.text = getString(R.string.search_group_failed)
        } else if (status == STATUS_GROUP_SUCCESS) {
            mRvGroups.setVisibility(View.VISIBLE)
            mIbClear.setVisibility(View.VISIBLE)
            mLlSearchGroupContainer.setVisibility(View.GONE)
            mLlSearchUserContainer.setVisibility(View.GONE)
            mSearchFailedTips.setVisibility(View.GONE)
        }
    }

    override fun initData() {
        //观测数据
        viewModel.searchUserObservable.observe(this, object : Observer<UserInfo?> {
            override fun onChanged(userInfo: UserInfo?) {
                LogUtil.i("搜索用户结果", userInfo?.toString())
                // A null result and a result with a null or empty status are both treated as "user
                // not found".
                if (userInfo == null || userInfo.status.isNullOrEmpty()) {
                    updateSearchStatus(STATUS_USER_NOT_EXIST)
                } else {
                    // The status string selects the user_type extra: "friend" gives 1, "stranger"
                    // gives 0 and "self" gives 2. Any other non-empty status starts nothing and
                    // leaves the screen unchanged.
                    if (userInfo.status == "friend") {
                        val intent = Intent(this@SearchFromNetActivity, UserInfoActivity::class.java)
                        intent.putExtra("user_type", 1)
                        intent.putExtra("extraID", userInfo.userID)
                        startActivity(intent)
                    } else if (userInfo.status == "stranger") {
                        val intent = Intent(this@SearchFromNetActivity, UserInfoActivity::class.java)
                        intent.putExtra("user_type", 0)
                        intent.putExtra("extraID", userInfo.userID)
                        startActivity(intent)
                    } else if (userInfo.status == "self") {
                        val intent = Intent(this@SearchFromNetActivity, UserInfoActivity::class.java)
                        intent.putExtra("user_type", 2)
                        intent.putExtra("extraID", userInfo.userID)
                        startActivity(intent)
                    }
                }
            }
        })

        viewModel.searchGroupsObservable.observe(this, object : Observer<List<app.group.model.Group2>?> {
            override fun onChanged(groups: List<app.group.model.Group2>?) {
                // An empty list shows the group failure tip. Otherwise the adapter receives the
                // data before the list is made visible.
                if (groups!!.isEmpty()) {
                    updateSearchStatus(STATUS_GROUP_NOT_EXIST)
                } else {
                    mGroupsAdapter.setData(groups)
                    updateSearchStatus(STATUS_GROUP_SUCCESS)
                }
            }
        })
    }

    override fun initView() {
        mTvSearchGroupContent = findViewById(R.id.tv_search_group_content)
        mTvSearchUserContent = findViewById(R.id.tv_search_user_content)
        mLlSearchGroupContainer = findViewById(R.id.ll_search_group_container)
        mLlSearchUserContainer = findViewById(R.id.ll_search_user_container)
        mSearchFailedTips = findViewById(R.id.tv_search_failed)
        mTitleSearch = findViewById(R.id.tb_toolbar_search)
        mIbClear = findViewById(R.id.search_clear)
        mEdSearch = findViewById(R.id.edit_note)
        // The back icon is only needed for its listener here, so it stays a local rather than a
        // field.
        val mItBack = findViewById<IconTextView>(R.id.it_back)
        mItBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        mEdSearch.setHint(R.string.text_search_all)
        mRvGroups = findViewById(R.id.rv_groups)
        mGroupsAdapter = RelationAdapter(this)
        mRvGroups.setAdapter(mGroupsAdapter)
        mRvGroups.setLayoutManager(LinearLayoutManager(this))
        mRvGroups.addItemDecoration(ConversationDividerDecoration(this))

        // A tap passes the whole Group2 object under the "group" extra instead of an ID.
        mGroupsAdapter.setItemClickListener(object : OnItemClickListener<app.group.model.Group2> {
            override fun onClick(position: Int, data: app.group.model.Group2) {
                val intent = Intent(this@SearchFromNetActivity, GroupInfoActivity::class.java)
                intent.putExtra("group", data)
                startActivity(intent)
            }
        })

        mIbClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Setting empty text fires onTextChanged with an empty sequence, which applies
                // STATUS_HIDE; so the clear button also hides itself and the search rows.
                mEdSearch.setText("")
            }
        })

        // Focus is requested so typing can start at once on the search field.
        mEdSearch.requestFocus()
        mEdSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Any non-empty edit re-shows both search rows and copies the query into them, so the
            // user sees what will be searched. It also hides any earlier result list or failure
            // tip.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence == null || charSequence.isEmpty()) {
                    updateSearchStatus(STATUS_HIDE)
                } else {
                    updateSearchStatus(STATUS_SHOW)
                    mTvSearchGroupContent.setText(charSequence)
                    mTvSearchUserContent.setText(charSequence)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        mLlSearchUserContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The query is read at tap time, so later edits before the tap are included; the
                // result comes back through searchUserObservable.
                viewModel.searchUser(mEdSearch.getText().toString())
                hideKeyboard()
            }
        })

        mLlSearchGroupContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The same pattern as the user row, with results returned through
                // searchGroupsObservable.
                viewModel.searchGroup(mEdSearch.getText().toString())
                hideKeyboard()
            }
        })
    }

    /**
     * The window token comes from the search field, the view holding the input; flag 0 requests no
     * special hide behaviour.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEdSearch.getWindowToken(), 0)
    }
}
