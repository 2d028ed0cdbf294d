/*
 * Post payload with title, description, target community, nullable media size and resource file
 * references.
 */
package life.ongo.android.app.services.retrofit

class TitledPostBody(
    val title: String,
    val description: String,
    val community: String,
    val mediaWidth: Int?,
    val mediaHeight: Int?,
    val resourceFiles: List<String> = listOf()
)
