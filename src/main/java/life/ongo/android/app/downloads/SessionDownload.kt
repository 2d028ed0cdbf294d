/*
 * Holds one downloaded session for display, built from a stored SessionDownloadEntity by the
 * companion map function, which also supplies a shared item comparator.
 */
package life.ongo.android.app.downloads

import app.entity.SessionDownloadEntity
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.adapters.community.holder.CommunityItemDiffCallback

data class SessionDownload(
	val sessionId: String,
	val isSingle: Boolean,
	val coverUrl: String?,
	val title: String,
	val state: SessionDownloadState,
	val progress: Double,
	val sessionFileSize: Long?,
	val downloadDate: ZonedDateTime,
) {

	companion object {
		val ITEM_COMPARATOR = CommunityItemDiffCallback(6)

		/**
		 * A stored state id that matches no SessionDownloadState entry becomes UNKNOWN instead of
		 * failing, and the stored date is placed in the device's current default time zone.
		 */
		fun map(entity: SessionDownloadEntity): SessionDownload {
			return SessionDownload(
				sessionId = entity.sessionId,
				isSingle = entity.isSingle,
				coverUrl = entity.coverUrl,
				title = entity.title,
				state = SessionDownloadState.entries.firstOrNull { it.id == entity.state }
					?: SessionDownloadState.UNKNOWN,
				progress = entity.progress,
				sessionFileSize = entity.sessionFileSize,
				downloadDate = entity.downloadDate.atZone(ZoneId.systemDefault()),
			)
		}
	}
}
