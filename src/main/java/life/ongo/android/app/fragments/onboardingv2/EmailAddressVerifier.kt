package life.ongo.android.app.fragments.onboardingv2

import keyboard.FeedResultComparator
import validation.OGStringUtils

/**
 * The rule of the e-mail fields of onboarding: an address of the form name@domain.tld.
 */
object EmailAddressVerifier : FeedResultComparator {
    override fun validate(value: String): Boolean = OGStringUtils.isValidEmail(value)

    override fun restricted_chars_string(): String = "anything but an e-mail address"
}
