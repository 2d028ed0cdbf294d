/*
 * Pairs one session progress row, its columns flattened in by @Embedded, with its element rows.
 */
package app.entity

import androidx.room.Embedded

data class SessionWithElementsEntity(
    @Embedded
    @JvmField val sessionProgress : SessionProgressEntity,

    @JvmField val elements : List<CompactSessionElementEntity>
    //1 Session : Many Elements
)
