package com.lordefen.imsdk.service

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.group.model.Conversation
import com.alibaba.android.arouter.facade.template.IProvider

/** The IM module's router service (`/im/service`): login state, IM login with the data sync, unread conversations. */
interface IMService : IProvider {
    fun isLogin(): Boolean

    suspend fun loginIM(): Boolean

    fun getUnreadNum(owner: LifecycleOwner, observer: Observer<List<Conversation>>)
}
