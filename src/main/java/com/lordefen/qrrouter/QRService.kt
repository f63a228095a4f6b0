package com.lordefen.qrrouter

import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider

/** Router service that draws QR codes (found by class through Router.navigateService). */
interface QRService : IProvider {
    /** QR image of [content], [width] x [height] px, with a quiet zone of [margin] modules. */
    fun createQRImage(content: String?, width: Int, height: Int, margin: Int): Bitmap?
}
