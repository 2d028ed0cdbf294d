package life.ongo.android.app.viewmodels

/*
 * What switching community (CommunitySelectorFragment) asks of the shared view models before the
 * app relaunches in the new community.
 */

/** Forgets the cards and unread count of the community left; the home tab loads the new one's. */
fun HomeViewModel.reset() {
    cards.value = listOf()
    unreadCount.value = 0
}

/** Forgets the library's filters and the programs and sessions loaded for the community left. */
fun LibraryViewModel.clear() {
    page = 0
    bookmarksOnly = false
    downloadedOnly = false
    searchTerm = null
    selectedTags = null
    maxDuration = null
    languageFilter = null
    tracks.value = emptyList()
    sessions.value = emptyList()
    featuredCollections.value = emptyList()
}

/** Loads the signed-in member's profile again; [force] reloads even the profile shown. */
fun ProfileViewModel.reload(force: Boolean) = loadLoggedInUserProfile(force)
