package validation

import keyboard.FeedResultComparator

/**
 * The rule of the required onboarding fields (names, the login password): more than whitespace.
 */
object RequiredTextVerifier : FeedResultComparator {
    override fun validate(value: String): Boolean = OGStringUtils.isValidText(value)

    override fun restricted_chars_string(): String = "only spaces"
}

/**
 * The rule of a new password: at least [OGStringUtils.MIN_PASSWORD_LENGTH] characters.
 */
object PasswordVerifier : FeedResultComparator {
    override fun validate(value: String): Boolean = OGStringUtils.isValidPassword(value)

    override fun restricted_chars_string(): String = "fewer than ${OGStringUtils.MIN_PASSWORD_LENGTH} characters"
}
