/*
 * Holds the state a profile screen observes: a paged timeline built from the injected data source
 * factory, the loaded profile response, loading flags, and single-fire toast and navigation
 * events. Loading a profile first points the factory at the requested user id and invalidates its
 * current data source so the paged list reloads. It then fetches the profile on the IO dispatcher
 * and posts the result to profileResponse. A reload happens only when forced or when the object id
 * of the shown profile differs from the requested id.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.datasources.profile.ProfileTimelineDataSourceFactory
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.repositories.OGProfileRepository
import life.ongo.android.app.services.retrofit.UserProfileResponse
import life.ongo.android.app.utils.SingleEventLiveData

class ProfileViewModel(
    val profileRepository: OGProfileRepository,
    val profileTimelineDataSourceFactory: ProfileTimelineDataSourceFactory
) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Pages hold 25 items with placeholders off. The list refreshes when the load methods
     * invalidate the factory's current data source.
     */
    val timelinePages = LivePagedListBuilder(
        profileTimelineDataSourceFactory,
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(25)
            .build()
    ).build()

    val profileResponse = MutableLiveData<UserProfileResponse?>(null)
    val isLoading = profileRepository.isLoading
    val toastEvent = SingleEventLiveData<Boolean?>()
    val navigationEvent: SingleEventLiveData<Any> = SingleEventLiveData()

    fun loadLoggedInUserProfile(forceReload: Boolean) {
        // Returns early when no user is logged in. With forceReload false, a shown object id "a"
        // and a current user "a", nothing is reloaded.
        val userId = OGUser.currentUserId ?: return
        val currentObjId = profileResponse.value?.user?.objectId
        if (forceReload || currentObjId != OGUser.currentUserId) {
            // userId is set before invalidate so that any data source the factory creates after
            // invalidation sees the new user.
            profileTimelineDataSourceFactory.userId = userId
            profileTimelineDataSourceFactory.dataSource?.invalidate()
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this runs on an IO thread, not the main thread.
                profileResponse.postValue(profileRepository.loadUserProfile(userId))
            }
        }
    }

    fun loadUserProfile(userId: String, forceReload: Boolean) {
        val currentObjId = profileResponse.value?.user?.objectId
        // Same guard as for the logged-in user, but compared against the given id.
        if (forceReload || currentObjId != userId) {
            profileTimelineDataSourceFactory.userId = userId
            profileTimelineDataSourceFactory.dataSource?.invalidate()
            viewModelScope.launch(Dispatchers.IO) {
                profileResponse.postValue(profileRepository.loadUserProfile(userId))
            }
        }
    }

    fun blockProfile(userId: String) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            performBlockProfile(userId)
        }
    }

    fun reportProfile(userId: String, reason: String) {
        viewModelScope.launch {
            performReportProfile(userId, reason)
        }
    }
}
