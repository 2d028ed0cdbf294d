package keyboard

/**
 * The rule an OGInput checks its text against (OGInput.setVerifier): whether a value is accepted,
 * and the characters a rejected value may not hold, which the input names in its error line.
 */
interface FeedResultComparator {
    fun validate(value: String): Boolean

    fun restricted_chars_string(): String

    fun isValid(value: String): Boolean = validate(value)
}
