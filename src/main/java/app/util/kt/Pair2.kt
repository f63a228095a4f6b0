/*
 * A serializable two-value holder whose toString prints its values as (first, second).
 */
package app.util.kt

import java.io.Serializable

data class Pair2<A, B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
