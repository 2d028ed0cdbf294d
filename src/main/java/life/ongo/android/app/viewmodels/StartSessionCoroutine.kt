package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.sessionv2.SessionV2Converter
import life.ongo.android.app.utils.UnitConversionUtil

/**
 * Suspend implementation of StartSession use case.
 */
suspend fun SessionV2ViewModel.performStartSession(sessionId: String) {
    // A null track makes the session null, so both current fields are cleared and an empty node
    // list is loaded.
    val track = catalogRepository.downloadTrack(null, sessionId)
    val session = track?.findSessionInPacks(sessionId)
    currentSession = session
    currentTrack = track

    // Wire NodeViewModelProvider with context
    track?.objectId?.let { sessionViewModel.nodeViewModelProvider.trackId = it }
    // Null ids are skipped, so the provider keeps its earlier values.
    session?.objectId?.let { sessionViewModel.nodeViewModelProvider.sessionId = it }
    OGUser.currentUserId?.let { sessionViewModel.nodeViewModelProvider.userId = it }
    sessionViewModel.nodeViewModelProvider.unitWeightSystemStr = UnitConversionUtil.currentSystem.weightLabel

    // Load flat node list
    val rootNodes = session?.let { SessionV2Converter.convert(it) } ?: emptyList()
    val sessionNote = session?.title
    val sessionLabel = session?.coverImage?.imageUrl
    sessionViewModel.loadNodes(rootNodes, sessionNote, sessionLabel)

    // Ready once the file cache has a download state for this session.
    val fileDownloadState = fileCache.downloadStateFor(sessionId)
    // Readiness depends only on the cache entry, not on whether any nodes were found.
    sessionViewModel.mutableIsReady.postValue(fileDownloadState != null)
}
