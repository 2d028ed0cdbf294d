package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * The explicit tableName keeps the stored table fixed even if this class is renamed.
 */
@Entity(tableName = "track_variables")
data class TrackVariableEntity(
    @PrimaryKey
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,

    val owner: String?,
    val track: String?,
    val name: String?,
    val type: String?
)
