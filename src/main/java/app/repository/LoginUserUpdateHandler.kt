/*
 * RxJava consumer that logs each emitted user and stores it, even null, as the repository's
 * current user.
 */
package app.repository

import app.alert2.ImHolder
import app.group.model.UserInfo
import io.reactivex.functions.Consumer

object LoginUserUpdateHandler : Consumer<UserInfo?> {
    override fun accept(userInfo: UserInfo?) {
        ImHolder.i("登录用户更新", userInfo.toString())
        IMRepository.instance.user = userInfo
    }
}
