package app.emoji

import android.text.Spannable
import emoji.SmileUtils

/** This text with its emoji codes shown as icons. */
fun CharSequence?.getSmiledText(): Spannable = SmileUtils.getSmiledText(this)
