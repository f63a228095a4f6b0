/*
 * A clickable text span drawn in the given color without an underline. A tap routes to
 * /web/statement, passing type in the Bundle under "type".
 */
package app.span

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import app.navigation2.Router

class TypedLinkSpan(@ColorInt val color: Int, val type: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        Router.navigateActivity("/web/statement", Bundle().apply {
            putString("type", type)
        })
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
    }
}
