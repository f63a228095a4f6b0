package com.lordefen.qrmodule.qrcode

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Shows scanned text that is neither an app QR link nor a web address (extra "txt"), selectable for copying. */
@Route(path = "/qr/result")
class ScanResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("txt"); setTextIsSelectable(true) })
    }
}
