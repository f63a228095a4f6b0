package chat.constants

/** Keys of the IM login state in PrefsCache. */
object IMConstant {
    const val IM_ACCOUNT = "im_account"
    const val IM_USER_SIGN = "im_user_sign"
}
