/*
 * Comment payload: text, a default type string, and optional resource file references.
 */
package life.ongo.android.app.services.retrofit

class CommentBody(
    val text: String,
    val type: String = "og.comment.text",
    val resourceFiles: List<String> = listOf()
)
