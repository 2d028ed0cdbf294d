package life.ongo.android.app.utils.support

import kotlinx.serialization.Serializable

class OGSupportUtil {

    /**
     * Decoding goes through the primary constructor, so JSON without a version yields null, not
     * the secondary constructor's value.
     */
    @Serializable
    data class JSONAttachment(
        val userId: String? = null,
        val createdAt: String? = null,
        val model: String? = null,
        val os: String? = null,
        val version: String? = null,
        val build: Int? = null,
        val community: String? = null,
    ) {
        // Fills in the version with "1.74.2".
        constructor(
            userId: String?,
            createdAt: String?,
            model: String?,
            os: String?,
            build: Int?,
            community: String?,
        ) : this(userId, createdAt, model, os, "1.74.2", build, community)
    }

}
