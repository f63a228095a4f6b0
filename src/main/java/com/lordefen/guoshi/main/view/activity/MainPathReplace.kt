package com.lordefen.guoshi.main.view.activity

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

/** The main screen's older route name, /app/MainActivity, leads to its route /main/home. */
@Route(path = "/main/pathReplace")
class MainPathReplace : PathReplaceService {
    override fun forString(path: String): String = if (path == "/app/MainActivity") "/main/home" else path

    override fun forUri(uri: Uri): Uri = uri

    override fun init(context: Context?) {}
}
