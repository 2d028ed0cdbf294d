package life.ongo.android.app.services.retrofit

/**
 * The reason given when reporting a post, question, comment or answer.
 */
class ReportBody(
    val message: String
)
