package com.lordefen.guoshi.chat.presenter

import com.lordefen.imcomponent.bean.DataBean

/** Loads my live rooms to push into a chat, page by page, and tells which are ticked. */
interface PushLivePresenter {
    fun getLiveList()
    fun loadMoreLive()
    fun getCheckList(): ArrayList<DataBean>
}
