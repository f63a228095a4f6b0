/*
 * PrefsCache extensions that store the chat account and signature under IMConstant keys; only the
 * account can be read back.
 */
@file:JvmName("UserAccountKt")

package app.chat

import app.prefs.PrefsCache
import chat.constants.IMConstant

fun PrefsCache.setUserAccount(account: String) {
	putString(IMConstant.IM_ACCOUNT, account)
}

fun PrefsCache.setUserSign(sign: String) {
	putString(IMConstant.IM_USER_SIGN, sign)
}

fun PrefsCache.userAccount(): String = getString(IMConstant.IM_ACCOUNT)
