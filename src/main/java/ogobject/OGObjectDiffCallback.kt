package ogobject

import androidx.recyclerview.widget.DiffUtil
import life.ongo.android.app.models.api.common.OGObject

/** List diffing for OGObject rows: the same row by objectId, unchanged while updatedAt is the same. */
class OGObjectDiffCallback : DiffUtil.ItemCallback<OGObject>() {
    override fun areItemsTheSame(oldItem: OGObject, newItem: OGObject): Boolean =
        oldItem.objectId == newItem.objectId

    override fun areContentsTheSame(oldItem: OGObject, newItem: OGObject): Boolean =
        oldItem.objectId == newItem.objectId && oldItem.updatedAt == newItem.updatedAt
}
