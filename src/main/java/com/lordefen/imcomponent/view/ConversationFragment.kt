package com.lordefen.imcomponent.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConversationFragmentBinding
import app.binding.PopupConversationBinding
import app.chat.adapter.ConversationAdapter
import app.chat.adapter.StickyConversationDecoration
import app.commonbase.BaseBindingFragment
import app.group.model.Conversation
import app.navigation2.Router
import com.alibaba.android.arouter.facade.annotation.Route
import recyclerview.OnItemClickListener
import viewmodel.BundleViewModelFactory
import viewmodel.ConversationViewModel

/**
 * The conversation list (the main screen's message tab, ConversationActivity): sticky rows first,
 * then the latest; a tap opens the chat, a long press offers stick / unstick and delete.
 */
@Route(path = "/im/conversation")
class ConversationFragment : BaseBindingFragment<ConversationFragmentBinding>() {

    lateinit var viewModel: ConversationViewModel
    lateinit var adapter: ConversationAdapter
    var popup: PopupWindow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, BundleViewModelFactory(arguments)).get(ConversationViewModel::class.java)
        adapter = ConversationAdapter(requireContext())
        mBinding.rvConversation.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvConversation.addItemDecoration(StickyConversationDecoration(requireContext()))
        mBinding.rvConversation.adapter = adapter
        adapter.setItemClickListener(object : OnItemClickListener<Conversation> {
            override fun onClick(position: Int, data: Conversation) = openChat(data)
        })
        adapter.setOnLongClickListener { row, x, y, conversation ->
            showPopup(row, x ?: 0f, y ?: 0f, conversation)
        }
        viewModel.conversations.observe(viewLifecycleOwner, Observer { list ->
            adapter.setData(sort(list ?: emptyList()))
        })
    }

    fun openChat(conversation: Conversation) {
        val bundle = Bundle()
        bundle.putString(ChatActivity.EXTRA_CONVERSATION_ID, conversation.conversationID)
        bundle.putString(ChatActivity.EXTRA_BELONG_ID, conversation.belongID)
        bundle.putInt(ChatActivity.EXTRA_CONVERSATION_TYPE, conversation.conversationType)
        if (conversation.tipType == 1) {
            bundle.putString(ChatActivity.EXTRA_CONVERSATION_DRAFT, conversation.lastMsg)
        }
        Router.navigateActivity("/im/chat", bundle)
    }

    fun showPopup(anchor: View, rawX: Float, rawY: Float, conversation: Conversation) {
        popup?.dismiss()
        val popupBinding = PopupConversationBinding.inflate(LayoutInflater.from(anchor.context))
        popupBinding.stickText.setText(if (conversation.isSticky) app.R.string.im_text_unstick else app.R.string.im_text_stick)
        val window = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupBinding.stickText.setOnClickListener {
            viewModel.stickConversation(conversation)
            window.dismiss()
        }
        popupBinding.deleteText.setOnClickListener {
            viewModel.deleteConversation(conversation)
            window.dismiss()
        }
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, rawX.toInt(), rawY.toInt())
        popup = window
    }

    override fun onDestroyView() {
        popup?.dismiss()
        super.onDestroyView()
    }

    companion object {
        /** Sticky conversations first, each part latest first. */
        @JvmStatic
        fun sort(list: List<Conversation>): List<Conversation> =
            list.sortedWith(compareByDescending<Conversation> { it.isSticky }.thenByDescending { it.lastMsgTime })
    }
}
