package life.ongo.android.app.services.retrofit

/**
 * The server's current sync token; a sync pass reads the changes up to it.
 */
class SyncTokenResponse(
    val token: String
)
