package text

/**
 * Builds a string by putting this char at the beginning of the given string.
 */
public inline fun Char.prependChar(value: String): String = this.toString() + value

/**
 * Returns `true` if characters might be equal ignoring case.
 */
public fun Char.equals(other: Char, ignoreCase: Boolean = false): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    val thisUpper = this.uppercaseChar()
    val otherUpper = other.uppercaseChar()

    // Lowercase is also compared because the uppercase mapping alone can miss some
    // case-insensitive matches.
    if (thisUpper == otherUpper) return true
    return this.lowercaseChar() == other.lowercaseChar()
}

/**
 * The inclusive range covers both high and low surrogates.
 */
public fun Char.isSurrogate(): Boolean = this in Char.MIN_SURROGATE..Char.MAX_SURROGATE
