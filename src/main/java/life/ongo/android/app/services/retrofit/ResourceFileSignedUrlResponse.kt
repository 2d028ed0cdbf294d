/*
 * Response with three required strings and a nested ResourceFileSignedData object.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceFileSignedUrlResponse(
    val actionUrl: String,
    val signedRequest: String,
    val signedData: ResourceFileSignedData,
    val url: String
)
