/*
 * Copies the repository's unread notification count into unreadCount.
 */
package life.ongo.android.app.viewmodels

internal suspend fun HomeViewModel.updateUnreadNotificationCountBody() {
    unreadCount.value = homeRepository.getUnreadNotificationCount()
}
