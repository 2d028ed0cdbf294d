package life.ongo.android.app.services.retrofit

/**
 * The new title and text of an edited question.
 */
class QuestionUpdateBody(
    val title: String,
    val text: String
)
