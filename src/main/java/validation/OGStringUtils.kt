package validation

import android.util.Patterns

/**
 * The rules the sign-in, sign-up and password forms check before they enable their buttons.
 */
object OGStringUtils {
    const val MIN_PASSWORD_LENGTH = 8

    /**
     * True when the text holds more than whitespace.
     */
    fun isValidText(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * True for an address of the form name@domain.tld, surrounding whitespace ignored.
     */
    fun isValidEmail(text: String?): Boolean =
        text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    /**
     * True for a password of at least [MIN_PASSWORD_LENGTH] characters that is not all whitespace.
     */
    fun isValidPassword(text: String?): Boolean =
        isValidText(text) && text!!.length >= MIN_PASSWORD_LENGTH
}
