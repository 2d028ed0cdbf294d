/*
 * Question payload pairing a question with text and optional resource file references.
 */
package life.ongo.android.app.services.retrofit

class QuestionBody(
    val question: String,
    val text: String,
    val resourceFiles: List<String> = listOf()
)
