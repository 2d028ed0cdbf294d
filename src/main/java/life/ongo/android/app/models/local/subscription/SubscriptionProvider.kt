package life.ongo.android.app.models.local.subscription

/**
 * Only NONE has a null id, so anything matching on id has to handle null.
 */
enum class SubscriptionProvider(val id: String?) {
    NONE(null), // If no provider is available
    WEB_PAYMENTS("Stripe"), // Stripe, purchased from the web
    APP_STORE("Apple"), // Apple App Store
    GOOGLE_PLAY("Google"), // Google Play
    OTHER("")  // Any other source
}
