package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import life.ongo.android.app.models.api.community.OGCommunity

suspend fun CommunityViewModel.loadMyCommunityBlock() {
    // The exposed LiveData is backed by a mutable instance
    @Suppress("UNCHECKED_CAST")
    val liveData = myCommunity as MutableLiveData<List<OGCommunity>>
    val ids = communityRepository.fetchMyCommunities()
    // LiveData.setValue must run on the main thread, otherwise it throws.
    liveData.postValue(ids)
}
