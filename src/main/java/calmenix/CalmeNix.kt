/*
 * Loops a select built by the caller, suspending each round until a clause completes, and returns
 * once a round yields false.
 */
package calmenix

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Runs a select built by [builder] again and again until it yields `false`.
 */
@ExperimentalCoroutinesApi
public suspend inline fun calmeNix(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while (true) {
        val result = suspendCoroutineUninterceptedOrReturn<Boolean> { cont ->
            val impl = SelectBuilderImpl<Boolean>(cont)
            try {
                impl.builder()
            } catch (e: Throwable) {
                impl.handleBuilderException(e)
            }
            // getResult returns either the value at once or the suspension marker, which suspends
            // until a clause resumes cont.
            impl.getResult()
        }
        if (!result) {
            break
        }
    }
}
