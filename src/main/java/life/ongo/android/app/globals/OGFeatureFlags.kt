/*
 * Lists the feature switches as enum entries, each pairing a string id with a default Boolean. All
 * seven entries default to false.
 */
package life.ongo.android.app.globals

enum class OGFeatureFlags(val id: String, val defaultValue: Boolean) {
    SUBSCRIPTION_CANCELLATION("subscription-cancellation", false),
    EXTERNAL_SHARE("external-share", false),
    PROGRAM_RESET("program-reset", false),
    PASSWORDLESS_LOGIN("passwordless-login", false),
    SESSION_EXPERIENCE_V2("session-ux-2023", false),
    MEDIA_ONLY_SESSION("media-only-session", false),
    FAVORITES("favorites", false)
}
