/*
 * Edits the remark of UserRemarkViewModel's friend: the field starts with the current remark, a
 * clean button shows while it has text, and the title button hands the trimmed text to saveRemark;
 * saved set to true closes the screen.
 */
package com.lordefen.imcomponent.view

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import app.R
import app.binding.SetRemarkActivityBinding
import com.lordefen.imcomponent.base.BaseTitleActivity
import viewmodel.UserRemarkViewModel

/** Edits a friend's remark (opened by UserInfoActivity with the friend as `extra`); the title button saves it. */
class UserRemarkActivity : BaseTitleActivity<UserRemarkViewModel>() {

    lateinit var binding: SetRemarkActivityBinding

    override fun initLayoutID(): Int = R.layout.activity_set_remark

    override fun initView() {
        binding = SetRemarkActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mTvTitle.setText(R.string.user_remark_title)
        // Prefill falls back from the alias to the user's name, then to empty when neither is set.
        val remark = viewModel.friend.alias ?: viewModel.friend.user?.name ?: ""
        binding.cleanButton.visibility = if (remark.isEmpty()) View.GONE else View.VISIBLE
        // Registered before setText, so filling the field also runs it; the line above covers the
        // state before any change.
        binding.remarkInput.doAfterTextChanged { binding.cleanButton.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        binding.remarkInput.setText(remark)
        binding.remarkInput.setSelection(remark.length)
        binding.cleanButton.setOnClickListener { binding.remarkInput.text.clear() }
        mBtnTitleRight.visibility = View.VISIBLE
        mBtnTitleRight.setOnClickListener { viewModel.saveRemark(binding.remarkInput.text.toString().trim()) }
    }

    override fun initData() {
        viewModel.saved.observe(this, Observer { if (it == true) finish() })
    }
}
