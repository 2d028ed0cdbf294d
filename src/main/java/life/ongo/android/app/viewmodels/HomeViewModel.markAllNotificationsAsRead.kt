/*
 * Marks all notifications read and refreshes the unread count, then invalidates the notification
 * data source so it reloads and clears the refreshing flag.
 */
package life.ongo.android.app.viewmodels

internal suspend fun HomeViewModel.markAllNotificationsAsReadBody() {
    homeRepository.markAllNotificationAsRead()
    updateUnreadNotificationCount()
    homeNotificationDataSourceFactory.dataSource?.invalidate()
    isRefreshing.value = false
}
