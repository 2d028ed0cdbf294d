/*
 * Builds a one-time WorkManager request that runs OGCommunityShareWorker once the device has a
 * network connection. The caller's ids, and the post, question and attached-resource fields read
 * out of the Bundle, are flattened into the request's input Data under fixed string keys. The
 * worker must read them back with the same key names.
 */
package life.ongo.android.app.workers

import android.os.Bundle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import life.ongo.android.app.models.local.community.CommunityEntityType

object CommunityShareWorkFactory {
    fun createCommunityShareRequest(
        localId: String,
        entityType: CommunityEntityType,
        communityId: String,
        params: Bundle,
    ): OneTimeWorkRequest {
        // Bundle.getString returns null for an absent key, so any text field the caller left out
        // is passed into the input data as null.
        val postContent = params.getString("postContent")
        val postStoryType = params.getString("postStoryType")
        val questionTitle = params.getString("questionTitle")
        val questionDescription = params.getString("questionDescription")
        val contentResourceType = params.getString("contentResourceType")
        val contentResourceURI = params.getString("contentResourceURI")
        // The numeric getters fall back to defaults instead of null: a missing size reads as 0L
        // and a missing width or height as 0, so an absent value and a stored zero look the same
        // downstream.
        val contentResourceFileSize = params.getLong("contentResourceFileSize")
        val contentResourceWidth = params.getInt("contentResourceWidth")
        val contentResourceHeight = params.getInt("contentResourceHeight")

        // The entity type goes in as its enum name string, because work Data holds only
        // primitives, strings and arrays of them.
        val inputData = workDataOf(
            "localId" to localId,
            "entityType" to entityType.name,
            "communityId" to communityId,
            "postContent" to postContent,
            "postStoryType" to postStoryType,
            "questionTitle" to questionTitle,
            "questionDescription" to questionDescription,
            "contentResourceType" to contentResourceType,
            "contentResourceURI" to contentResourceURI,
            "contentResourceFileSize" to contentResourceFileSize,
            "contentResourceWidth" to contentResourceWidth,
            "contentResourceHeight" to contentResourceHeight,
        )

        // With this constraint, WorkManager holds the work until some network connection is
        // available.
        val constraints =
            Constraints(requiredNetworkType = NetworkType.CONNECTED)
        return OneTimeWorkRequestBuilder<OGCommunityShareWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
    }
}
