/*
 * Holds the built-in emoji set as two parallel arrays: codes[i] pairs with icons[i].
 */
package emoji

import app.R
import com.lordefen.imsdk.model.bean.EaseEmojicon

/** The built-in emoji set: text codes and their icons. */
object EaseDefaultEmojiconDatas {
    /**
     * Must stay the same length and order as icons, or getData fails with an index error or pairs
     * the wrong icon.
     */
    private val codes = arrayOf("[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]", "[:'(]", "[:|]")
    private val icons = intArrayOf(R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4, R.drawable.ee_5, R.drawable.ee_6,
        R.drawable.ee_7, R.drawable.ee_8, R.drawable.ee_9, R.drawable.ee_10, R.drawable.ee_11, R.drawable.ee_12)

    @JvmStatic
    fun getData(): Array<EaseEmojicon> = Array(codes.size) { EaseEmojicon(icons[it], codes[it]) }
}
