/*
 * Describes a stored media file, with its storage location, size, processing flag and several URL
 * variants. It is annotated for both Moshi's generated adapter and kotlinx.serialization, so
 * either library can map it.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@JsonClass(generateAdapter = true)
@Serializable
class OGResourceFile : OGObject() {
    var owner = ""
    var type: String = ""
    var sourceUrl: String? = null
    var s3bucket: String? = null
    var s3key: String? = null
    var name: String? = ""
    var size: Long = 0
    var duration: Double? = 0.0
    var url: String? = null
    var mobileUrl: String? = null
    var thumbnailUrl: String? = null
    var previewUrl: String? = null
    var streamUrl: String? = null
    var downloadUrl: String? = null
    var processed: Boolean = false
    var metadata: OGResourceFileMetaData? = null

    var id: String? = null

    var imageLocal: String? = null

    //Fullpath of local file
    @Transient
    var localUrl: String? = null

    /**
     * Returns the first non-null of url, mobileUrl and thumbnailUrl. For example, a null url with
     * mobileUrl set yields mobileUrl, and all three null yields null.
     */
    val imageUrl: String?
        get() = url ?: mobileUrl ?: thumbnailUrl


    companion object {
        const val photoType = "og.photo"
        const val videoType = "og.video"
        const val audioType = "og.audio"
    }

}
