package life.ongo.android.app.viewmodels

/**
 * Suspend implementation of BlockProfile use case.
 * Blocks a user and emits navigation event.
 */
suspend fun ProfileViewModel.performBlockProfile(userId: String) {
    val result = profileRepository.blockUser(userId)
    // The user id travels with the result so observers know which user the block outcome is for.
    navigationEvent.value = Pair(userId, result)
}
