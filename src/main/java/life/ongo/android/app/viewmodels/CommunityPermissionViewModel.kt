/*
 * Fetches community permissions from the user service and keeps the latest result in a field that
 * callers read after the suspend call returns.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import kotlin.coroutines.cancellation.CancellationException
import life.ongo.android.app.models.api.common.OGCommunityPermissions
import life.ongo.android.app.services.retrofit.UserService
import logging.AppLogHolder

class CommunityPermissionViewModel(
    val authService: UserService
) : ViewModel() {

    var permissions: OGCommunityPermissions? = null

    suspend fun fetchPermissions() {
        try {
            permissions = authService.communityPermissions()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogHolder.log.e()
        }
    }
}
