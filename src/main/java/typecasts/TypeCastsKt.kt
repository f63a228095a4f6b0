/*
 * Reflective casts on a KClass: a mismatch or null makes cast throw ClassCastException, while
 * safeCast returns null.
 */
package typecasts

import kotlin.reflect.KClass

@SinceKotlin("1.3")
public fun <T : Any> KClass<T>.cast(obj: Any?): T {
    if (!isInstance(obj)) throw ClassCastException("Value cannot be cast to ${qualifiedName}")
    @Suppress("UNCHECKED_CAST")
    return obj as T
}

@Suppress("UNCHECKED_CAST")
@SinceKotlin("1.3")
public fun <T : Any> KClass<T>.safeCast(obj: Any?): T? = if (isInstance(obj)) obj as T else null
