/*
 * Lets the user pick members to add to or remove from a group, driven by
 * ManageGroupMemberViewModel: its rows feed the adapter, the title button calls confirm, and done
 * set to true closes the screen.
 */
package com.lordefen.imcomponent.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.binding.ManageGroupMemberBinding
import app.chat.adapter.ManagerGroupMemberAdapter
import com.lordefen.imcomponent.base.BaseTitleActivity
import viewmodel.ManageGroupMemberViewModel

/** Adds members to a group or removes them (extras manage_type add / remove, group_id); the title button confirms. */
class ManageGroupMemberActivity : BaseTitleActivity<ManageGroupMemberViewModel>() {

    lateinit var binding: ManageGroupMemberBinding
    lateinit var adapter: ManagerGroupMemberAdapter

    override fun initLayoutID(): Int = R.layout.activity_manage_group_member

    override fun initView() {
        binding = ManageGroupMemberBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Any manageType other than add, including remove, gets the members title.
        mTvTitle.setText(if (viewModel.manageType == "add") R.string.invite_group_title else R.string.group_members_title)
        adapter = ManagerGroupMemberAdapter(this)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        mBtnTitleRight.visibility = View.VISIBLE
        mBtnTitleRight.setOnClickListener { viewModel.confirm() }
    }

    override fun initData() {
        viewModel.rows.observe(this, Observer { adapter.setData(it) })
        // Null or false leaves the screen open, so only a finished confirm closes it.
        viewModel.done.observe(this, Observer { if (it == true) finish() })
    }
}
