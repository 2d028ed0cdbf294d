package life.ongo.android.app.managers

/**
 * A payment failure the paywall shows to the user: msgStrId is the string resource of its message.
 */
sealed class PaymentException(val msgStrId: Int) : Exception()
