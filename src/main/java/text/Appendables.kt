package text

/**
 * Appends all the specified character sequences [value] to this [Appendable].
 *
 * @param [value] the array of characters to be appended.
 */
public inline fun <T : Appendable> T.append(vararg value: CharSequence): T {
    for (item in value) {
        append(item)
    }
    // Returns the receiver so calls can be chained.
    return this
}

/**
 * Appends the string representation of the specified [element] to the given [Appendable].
 */
public inline fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    // Order matters: transform wins, then null and CharSequence are appended as-is.
    when {
        transform != null -> append(transform(element))
        // `this as Appendable` calls Appendable.append(CharSequence) directly
        element == null || element is CharSequence -> (this as Appendable).append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends characters in the specified range of this character sequence to this [Appendable].
 *
 * @param value the character sequence from which a range will be appended.
 * @param startIndex the start of the range (inclusive) to be appended.
 * @param endIndex the end of the range (exclusive) to be appended.
 */
@vb.j_2
@SinceKotlin("1.3")
public inline fun <T : Appendable> T.appendRange(value: CharSequence?, startIndex: Int, endIndex: Int): T {
    // Appendable.append returns Appendable, so the cast restores T for chaining.
    return append(value, startIndex, endIndex) as T
}
