/*
 * Shows the login user's friends in letter sections, with a header row for the groups and
 * new-friends entries and a side letter index. initView builds the list, header and index;
 * initData feeds the adapter from viewModel.contacts and the new-friends badge from
 * viewModel.applyCount. onResume asks for a fresh request count, and the letter index jumps the
 * list through viewModel.letterIndexMap.
 */
package com.lordefen.imcomponent.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.binding.ContactsActivityBinding
import app.binding.HeaderContactsBinding
import app.chat.adapter.ContactsAdapter
import app.chat.adapter.ContactsSectionDecoration
import app.group.model.Friend
import app.navigation2.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.imcomponent.base.BaseTitleActivity
import recyclerview.OnItemClickListener
import viewmodel.ContactsViewModel

/**
 * The contacts screen (/im/contract): the login user's friends by first letter with the letter index, and at the
 * top the groups entry and the new-friends entry with the count of open friend requests.
 */
@Route(path = "/im/contract")
class ContactsActivity : BaseTitleActivity<ContactsViewModel>() {

    lateinit var binding: ContactsActivityBinding
    lateinit var header: HeaderContactsBinding
    lateinit var adapter: ContactsAdapter

    override fun initLayoutID(): Int = R.layout.activity_contacts

    override fun initView() {
        // Binds the view already placed as the content's first child instead of inflating a second
        // copy.
        binding = ContactsActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mTvTitle.setText(R.string.text_contact)
        mItTitleRight.visibility = View.VISIBLE
        mItTitleRight.setOnClickListener { Router.navigateActivity("/im/addFriend") }
        adapter = ContactsAdapter(this)
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        // Inflated against the list for its layout params but not attached; the adapter shows it
        // as its header row.
        header = HeaderContactsBinding.inflate(layoutInflater, binding.rvContacts, false)
        header.contactsGroups.setName(getString(R.string.text_groups))
        header.contactsNewFriend.setName(getString(R.string.new_friend_title))
        header.contactsGroups.setOnClickListener { Router.navigateActivity("/im/groups") }
        header.contactsNewFriend.setOnClickListener { Router.navigateActivity("/im/newFriend") }
        adapter.setHeaderView(header.root)
        adapter.setItemClickListener(object : OnItemClickListener<Friend> {
            override fun onClick(position: Int, data: Friend) {
                val bundle = Bundle()
                bundle.putInt("user_type", 1)
                bundle.putString("extraID", data.friendID)
                Router.navigateActivity("/im/userInfo", bundle)
            }
        })
        binding.rvContacts.addItemDecoration(ContactsSectionDecoration(this))
        binding.rvContacts.adapter = adapter
        // A letter missing from letterIndexMap gives -1 and is ignored; otherwise the index moves
        // one past the header row, e.g. a section at 3 scrolls to adapter position 4 with offset
        // 0, putting it at the top.
        binding.contactIndexView.onLetterTouched = { letter ->
            val index = viewModel.letterIndexMap[letter] ?: -1
            if (index >= 0) {
                (binding.rvContacts.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index + 1, 0)
            }
        }
    }

    override fun initData() {
        viewModel.contacts.observe(this, Observer { adapter.setData(it) })
        // A null count becomes 0, which hides the badge.
        viewModel.applyCount.observe(this, Observer { header.contactsNewFriend.setUnreadCount(it ?: 0) })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a count changed elsewhere shows up when coming
        // back.
        viewModel.refreshApplyCount()
    }
}
