/*
 * Replaces emoji text codes with image spans over the same characters, leaving the text unchanged.
 */
package emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import com.lordefen.commonsdk.CommonApplication

/** Turns the emoji text codes of a message into their icons. */
object SmileUtils {
    @JvmStatic
    fun getSmiledText(context: Context, text: CharSequence?): Spannable {
        // Null text becomes an empty spannable.
        val spannable = SpannableString(text ?: "")
        val s = spannable.toString()
        for (emoji in EaseDefaultEmojiconDatas.getData()) {
            var start = s.indexOf(emoji.emojiText)
            // Each search resumes after the last match, so adjacent codes each get an icon, e.g.
            // "[:D][:D]" gives spans 0–4 and 4–8.
            while (start >= 0) {
                val end = start + emoji.emojiText.length
                // A range already covered by an earlier code's span stays text, so codes earlier
                // in the list win overlaps.
                if (spannable.getSpans(start, end, ImageSpan::class.java).isEmpty()) {
                    spannable.setSpan(ImageSpan(context, emoji.icon), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = s.indexOf(emoji.emojiText, end)
            }
        }
        return spannable
    }

    @JvmStatic
    fun getSmiledText(text: CharSequence?): Spannable = getSmiledText(CommonApplication.getContext(), text)
}
