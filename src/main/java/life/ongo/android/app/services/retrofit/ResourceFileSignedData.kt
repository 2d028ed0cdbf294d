/*
 * Holds seven optional string fields. Three of them map through @Json to JSON keys spelled
 * differently from their property names, such as "Content-Type" for contentType.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceFileSignedData(
    @Json(name = "AWSAccessKeyId") val awsAccessKeyId: String?,
    @Json(name = "Content-Type") val contentType: String?,
    @Json(name = "Expires") val expires: String?,
    val key: String?,
    val filename: String?,
    val policy: String?,
    val signature: String?
)
