package app.util.collections

import java.util.Arrays

/**
 * The maximum size of array to allocate.
 */
const val MAX_ARRAY_SIZE: Int = Int.MAX_VALUE - 2


/**
 * One shared zero-length array is returned for every empty collection, so callers must not rely on
 * getting a distinct instance.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = emptyArray()

/*
 * Copies the elements of [collection] into an array made by [newArray], growing it when the
 * iterator yields more elements than the reported size and trimming it with [trimToSize] when
 * it yields fewer; [empty] supplies the result for an empty collection.
 */
inline fun collectToArray(
        collection: Collection<*>,
        empty: () -> Array<Any?>,
        newArray: (Int) -> Array<Any?>,
        trimToSize: (Array<Any?>, Int) -> Array<Any?>
): Array<Any?> {
    val size = collection.size
    if (size == 0) return empty()
    val iter = collection.iterator()
    // A non-zero size can still come with an empty iterator if the collection shrank after size
    // was read. That case also yields the empty result.
    if (!iter.hasNext()) return empty()
    var result = newArray(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            // The iterator filled the array exactly, so it is returned without a trimming copy.
            if (!iter.hasNext()) return result
            // Grows by half: 10 filled slots become (31 ushr 1) = 15. When i * 3 + 1 overflows,
            // newSize can come out no larger than i, which the next check catches.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
            // Fewer elements arrived than size reported, so the array is cut to the i slots
            // actually filled.
            return trimToSize(result, i)
        }
    }
}

/**
 * Returns a new array holding the elements of this collection, or [EMPTY_ARRAY] if there are none.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
fun Collection<*>.toArray(): Array<Any?> {
    return collectToArray(this, { EMPTY_ARRAY }, { size -> arrayOfNulls<Any>(size) }) { array, size -> array.copyOf(size) }
}

/**
 * Returns an array containing all the elements of this collection, stored in [array] when it is large
 * enough and in a new array of the same component type otherwise. If [array] is used and has room left,
 * the slot after the last element is set to null.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
fun <T> Collection<T>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = this.size
    if (size == 0) {
        if (array.size > 0) {
            // The null after the last element marks where the collection ended inside a reused
            // array.
            array[0] = null
        }
        return array
    }

    val iter = this.iterator()
    if (!iter.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var result = if (size <= array.size) {
        array
    } else {
        // The new array keeps the component type of [array], so the result has the caller's
        // element type.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) {
                return result
            }
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
            // Only the caller's array gets the null terminator. A grown or new array is instead
            // cut to exactly i elements.
            if (result === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
