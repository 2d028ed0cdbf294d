/*
 * Base for API models: each one gets a random UUID string id, timestamps and soft-delete flags.
 * Equality and hashing rest on that id alone.
 */
package life.ongo.android.app.models.api.common

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import ogobject.OGObjectDiffCallback
import java.time.ZonedDateTime
import java.util.UUID

abstract class OGObject {
    @Json(name = "_id")
    var objectId: String = UUID.randomUUID().toString()

    var createdAt: ZonedDateTime = ZonedDateTime.now()
    /**
     * This starts equal to createdAt, so wasEdited() stays false until updatedAt is later set to a
     * later time.
     */
    var updatedAt: ZonedDateTime = createdAt
    var deleted: Boolean? = false
    /**
     * hidden copies deleted only once, at construction; later changes to deleted do not reach it.
     */
    var hidden: Boolean? = deleted
    var syncTime: ZonedDateTime? = null

    fun wasEdited(): Boolean {
        return updatedAt > createdAt
    }

    override fun equals(other: Any?): Boolean =
        other is OGObject && other.objectId == objectId

    override fun hashCode(): Int = objectId.hashCode()

    companion object {
        @JvmField
        val diff_callback: DiffUtil.ItemCallback<OGObject> = OGObjectDiffCallback()
    }
}
