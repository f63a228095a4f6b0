package com.lordefen.pushrouter.service

import com.alibaba.android.arouter.facade.template.IProvider

/** The push module's router service, as the IM login asks for it (it may be absent). */
interface PushService : IProvider {
    fun clearNotification()

    fun registerPush()

    fun resumePush()
}
