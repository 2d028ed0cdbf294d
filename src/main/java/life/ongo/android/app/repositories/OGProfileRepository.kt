/*
 * Wraps the profile and community API calls so that each one logs a failure and returns null or
 * false instead of throwing. It also counts how many calls are in flight. Every suspend method
 * calls addOp before its request and removeOp in its finally block, so the count goes back down
 * whether the call succeeds or fails. The count's setter turns this into the shared isLoading
 * flag, so overlapping calls show as one loading period.
 */
package life.ongo.android.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import life.ongo.android.app.services.retrofit.CommunityApi
import life.ongo.android.app.services.retrofit.ProfileApi
import life.ongo.android.app.services.retrofit.ProfileTimelineResponse
import life.ongo.android.app.services.retrofit.ReportUserBody
import life.ongo.android.app.services.retrofit.UserProfileResponse
import logging.AppLogHolder

class OGProfileRepository(
    private val profileService: ProfileApi,
    private val communityService: CommunityApi,
) {
    /**
     * Number of requests currently running; it is changed only by addOp and removeOp, which both
     * lock on this repository.
     */
    private var mLoadingOps: Int = 0
    private set(value){
        // isLoading only changes when the count of running operations crosses zero
        if (value > 0 && field <= 0 ) {
            (isLoading as MutableLiveData<Boolean>).postValue(true)
        } else if (value <= 0 && field > 0){
            (isLoading as MutableLiveData<Boolean>).postValue(false)
        }
        // The checks above compare the new count with the old one held in field, so they must run
        // before this assignment. For example, two overlapping loads go 0→1 (posts true), 1→2,
        // 2→1, then 1→0 (posts false).
        field = value
    }

    /**
     * The setter posts the value to the main thread, so these methods may be called from the
     * background threads the profile and timeline loads run on.
     */
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    @Synchronized
    fun addOp() = mLoadingOps++

    @Throws()
    suspend fun loadUserProfile(userId: String): UserProfileResponse? {
        // Counted before the try, so the removeOp in finally always has a matching increment.
        addOp()
        return try {
            profileService.userProfile(userId)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e { "OGProfileRepository.userProfile: userId id error, userId: $userId" }
            null
        } finally {
            removeOp()
        }
    }

    @Throws()
    suspend fun fetchTimelineFeed(userId: String, loadedNum: Int): ProfileTimelineResponse? {
        addOp()
        return try {
            // loadedNum is sent as the page number.
            profileService.fetchTimeline(userId, page = loadedNum)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e {
                "OGProfileRepository.fetchFeed: userId id error, userId: $userId"
            }
            null
        } finally {
            removeOp()
        }
    }

    @Throws()
    suspend fun blockUser(userId: String): Boolean {
        addOp()
        return try {
            communityService.blockUser(userId)
            // Any result of the call is ignored; true only means that it did not throw.
            true
        } catch (_: Exception) {
            AppLogHolder.errorReporter.e {
                "OGProfileRepository.blockUser: userId id error, userId: $userId"
            }
            false
        } finally {
            removeOp()
        }
    }

    @Throws()
    suspend fun reportUser(userId: String, reason: String): Boolean {
        addOp()
        return try {
            val body = ReportUserBody(reason = reason)
            profileService.reportUser(userId, body)
            true
        } catch (_: Exception) {
            AppLogHolder.errorReporter.e {
                "OGProfileRepository.reportUser: userId id error, userId: $userId"
            }
            false
        } finally {
            removeOp()
        }
    }

    @Synchronized
    fun removeOp() = mLoadingOps--
}
