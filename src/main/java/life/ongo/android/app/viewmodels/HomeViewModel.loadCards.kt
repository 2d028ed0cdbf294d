/*
 * Fetches home cards, then flags each item in the first card's carousel as completed or premium
 * before publishing the list to cards, where null means the fetch failed or returned nothing.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.managers.AnalyticsTracker
import logging.AppLogHolder

internal suspend fun HomeViewModel.loadCardsBody() {
    // Only a null value is replaced, so cards from an earlier load stay visible while this fetch
    // runs.
    if (cards.value == null) {
        cards.value = listOf()
    }
    try {
        AnalyticsTracker.trackEvent("home-load-start", null)
        val freshCards = homeRepository.fetchHomeCards()
        if (freshCards == null) {
            cards.value = null
            return
        }

        val presenter = freshCards.firstOrNull()
        val trackCarousel = presenter?.carousel
        // Only the first carousel item's track is loaded, and its premium flag is copied to every
        // item.
        val track = trackCarousel?.items?.firstOrNull()?.objectId?.let { trackId ->
            catalogRepository.loadTrackFrom(trackId, false)
        }

        // These are track session ids, matched against each item's objectId.
        val sessions = presenter?.programIteration?.sessionsCompleted
            ?.map { it.trackSession }

        trackCarousel?.items?.forEach { trackSession ->
            trackSession.isCompleted = sessions?.contains(trackSession.objectId) ?: false
            trackSession.isPremium = track?.isPremium ?: false
        }

        AnalyticsTracker.trackEvent("home-load-success", null)
        cards.value = freshCards
    } catch (e: Exception) {
        // Any exception, like a null fetch, leaves cards null.
        AppLogHolder.e { }
        cards.value = null
    }
}
