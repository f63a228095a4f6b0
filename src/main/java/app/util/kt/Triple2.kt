/*
 * A serializable three-value holder whose toString prints its values as (first, second, third).
 */
package app.util.kt

import java.io.Serializable

data class Triple2<A, B, C>(val first: A, val second: B, val third: C) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
