/*
 * Loads a user's profile from the repository and, when the profile LiveData is mutable, sets it as
 * the new value.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import life.ongo.android.app.services.retrofit.UserProfileResponse

/**
 * Suspend implementation of LoadLoggedInUserProfile use case.
 */
suspend fun ProfileViewModel.performLoadLoggedInUserProfile(userId: String) {
    val response = profileRepository.loadUserProfile(userId)
    (profileResponse as? MutableLiveData<UserProfileResponse>)?.value = response
}
