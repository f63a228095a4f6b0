/*
 * RxJava error consumer that only logs a failed login-user update and never rethrows.
 */
package app.repository

import app.alert2.ImHolder
import io.reactivex.functions.Consumer

object LoginUpdateErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ImHolder.i("登录用户更新失败", throwable.toString())
    }
}
