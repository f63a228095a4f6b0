@file:JvmName("StringUtilsKt")

package app.common

import android.text.TextUtils

import androidx.annotation.StringRes

import com.lordefen.commonsdk.CommonApplication

import java.util.Locale
import java.util.regex.Pattern

/**
 * 获取首个字母 中文转拼音
 * @param name 名称
 * @return 首字母大写字母A-Z，其余为#
 */
fun getFirstLetter(name: String): String {
    if (TextUtils.isEmpty(name)) {
        return "#"
    }
    val upperCase = name.lowercase(Locale.ROOT)
    //判断首字符是否为数字
    if (Character.isDigit(upperCase[0])) {
        return "#"
    }
    // Only the first character is looked up. If its first pinyin target were, say, "zhang", the
    // result would be "Z", and any letter outside A–Z gives "#".
    val pinyinList = PinyinHelper.getInstance().get(name.substring(0,1))
    if (pinyinList != null && pinyinList.isNotEmpty() && pinyinList[0].target.isNotEmpty()) {
        val toUpperCase = pinyinList[0].target.substring(0, 1).uppercase(Locale.ROOT)
        return if (toUpperCase.get(0) in 'A'..'Z') {
            toUpperCase
        } else {
            "#"
        }
    }
    return "#"
}

//获取res字符串
fun getResString(@StringRes resId: Int): String {
    return CommonApplication.getContext().getString(resId)
}

/**
 * 将unicode  转成中文
 */
fun String.toUnicode(): String {
    if (this.isEmpty() || !this.contains("\\u")) {
        return this
    }
    val buf = StringBuffer()
    val matcher = Pattern.compile("\\\\u([0-9A-Fa-f]{4})").matcher(this)
    while (matcher.find()) {
        val ch = try {
            //转换为16进制整数
            matcher.group(1).toInt(16)
        } catch (e: NumberFormatException) {
            continue
        }
        matcher.appendReplacement(buf, "")
        //添加新的码点
        buf.appendCodePoint(ch)
    }
    // Text after the last match is copied as is, including any backslash-u that is not followed by
    // four hex digits.
    matcher.appendTail(buf)
    return buf.toString()
}
