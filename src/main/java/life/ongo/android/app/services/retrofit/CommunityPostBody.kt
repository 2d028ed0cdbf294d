/*
 * Community post payload: text, type, target community, nullable media dimensions and resource
 * file references.
 */
package life.ongo.android.app.services.retrofit

class CommunityPostBody(
    val text: String,
    val type: String,
    val community: String,
    val mediaWidth: Int?,
    val mediaHeight: Int?,
    val resourceFiles: List<String> = listOf()
)
