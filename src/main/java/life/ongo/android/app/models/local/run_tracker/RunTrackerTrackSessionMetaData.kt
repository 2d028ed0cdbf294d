/*
 * Bundles optional track, session, goal and audio details for a run-tracker session, serializable
 * with kotlinx.serialization and passable between Android components as a Parcelable.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty constructor call works; isCountDown alone is mutable and
 * starts true.
 */
@Serializable
@Parcelize
data class RunTrackerTrackSessionMetaData(
    val trackId: String? = null,
    val trackTitle: String? = null,
    val sessionId: String? = null,
    val sessionTitle: String? = null,
    val elementId: String? = null,
    val goal: RunTrackerGoal? = null,
    val audioUrl: String? = null,
    val audioImage: String? = null,
    val audioTitle: String? = null,
    val audioSubtitle: String? = null,
    val isDownload: Boolean = false,
    val isV2Mode: Boolean = false,
    var isCountDown: Boolean = true
) : Parcelable
