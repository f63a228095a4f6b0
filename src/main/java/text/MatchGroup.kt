package text

/**
 * Represents a group captured by a regular expression.
 * @property value The substring from the input string captured by the group during the match.
 * @property range The range of indices in the original string where the group was captured.
 */
public data class MatchGroup(val value: String, val range: IntRange)
