/*
 * Names the place a paywall was opened from, each with the string sent as the analytics context.
 * fromValue accepts either that string or the constant's name, such as "deepLink" or "DEEP_LINK".
 * Null or unknown input maps to UNKNOWN.
 */
package life.ongo.android.app.fragments.payments

enum class PaywallContext(val context: String) {
    UNKNOWN("unknown"),
    TEST("test"),

    ONBOARDING("onboarding"),
    DEEP_LINK("deepLink"),

    HOME_UPSELL_CARD("homeUpsellCard"),
    HOME_SINGLE("homeSingle"),
    HOME_PROGRAM("homeProgram"),

    LIBRARY_UPSELL_CARD("libraryUpsellCard"),
    LIBRARY_PROGRAM("libraryProgram"),
    LIBRARY_SINGLE("librarySingle"),
    LIBRARY_SESSION("librarySession"),
    LIBRARY_SEARCH_PROGRAM("librarySearchProgram"),
    LIBRARY_SEARCH_SINGLE("librarySearchSingle"),

    COMMUNITY_QUESTION("communityQuestion"),
    COMMUNITY_SEARCH("communitySearch"),

    SETTINGS_SUBSCRIPTION("settingsSubscription");

    companion object {
        fun fromValue(value: String?): PaywallContext {
            return values().firstOrNull { it.context == value || it.name == value } ?: UNKNOWN
        }
    }
}
