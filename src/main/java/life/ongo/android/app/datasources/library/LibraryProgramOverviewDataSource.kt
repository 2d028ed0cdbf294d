/*
 * Flattens one track's packs into a single list for Paging: a header item for each pack, followed
 * by an item for each of its sessions, marked as completed or premium. loadInitial delivers
 * everything with null keys on both sides, so Paging never asks for more pages, and loadAfter and
 * loadBefore do nothing.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.PageKeyedDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import life.ongo.android.app.adapters.library.holder.LibraryProgramOverviewItem
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.SessionDataRepository
import kotlinx.coroutines.Dispatchers

class LibraryProgramOverviewDataSource(
    private val trackId: String?,
    private val catalogRepo: OGCatalogRepository,
    private val sessionDataRepo: SessionDataRepository
): PageKeyedDataSource<Int, LibraryProgramOverviewItem>() {

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, LibraryProgramOverviewItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // With no trackId the list ends at once, with no items and no further keys.
            if (trackId == null) {
                callback.onResult(emptyList<LibraryProgramOverviewItem>(), null, null)
                return@launch
            }

            // Fetch track from repository by trackId
            val track = catalogRepo.downloadTrack(trackId)

            // Get packs from track
            val packs = track?.packs ?: emptyList<OGPack>()

            // A session counts as completed when its objectId is in this collection for the track.
            val completedSessionIds = sessionDataRepo.sessionCompletes(trackId)

            // Premium is a track-wide flag, so every session item copies the same value, and a
            // track that was not found counts as not premium.
            val isPremium = track?.isPremium ?: false

            val packItemList = mutableListOf<LibraryProgramOverviewItem>()

            for (pack in packs) {
                val packHeader = pack.title ?: ""
                // A pack whose sessions are null adds only its header.
                val sessions = pack.sessions ?: emptyList<OGSession>()

                // For example, pack A with two sessions and pack B with one give A, s1, s2, B, s3
                // in that order.
                packItemList.add(LibraryProgramOverviewItem(header = packHeader))

                for (session in sessions) {
                    packItemList.add(
                        LibraryProgramOverviewItem(
                            session = session,
                            isSessionCompleted = (session.objectId in completedSessionIds),
                            isPremium = isPremium
                        )
                    )
                }
            }

            callback.onResult(packItemList, null, null)
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LibraryProgramOverviewItem>
    ) {

    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, LibraryProgramOverviewItem>
    ) {

    }
}
