package life.ongo.android.app.services.retrofit

/**
 * The new text of an edited post, comment or answer.
 */
class CommunityTextRequest(
    val text: String
)
