/*
 * Packs one OGElement, and optionally a preview element, into the argument Bundle that
 * BaseElementFragment reads, resolving media URLs and durations along the way.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.utils.TtsManager

object ElementBundles {
    fun buildElementBundle(
        element: OGElement,
        withTts: Boolean,
        previewElement: OGElement?
    ): Bundle {
        val resourceFile = element.resourceFile
        // Takes the first non-null of streamUrl, mobileUrl, downloadUrl and url. The result is an
        // empty string when all are null or there is no resourceFile.
        val remoteUrl = listOf(
            resourceFile?.streamUrl,
            resourceFile?.mobileUrl,
            resourceFile?.downloadUrl,
            resourceFile?.url
        ).firstOrNull { it != null }.orEmpty()
        // Only downloadUrl counts as local, and BaseElementFragment prefers localUrl over
        // remoteUrl whenever it is set.
        val localUrl = resourceFile?.downloadUrl
        // timerLength keeps the duration as a Double, while elementDuration truncates it: 45.9 is
        // stored as 45.9 and 45L. Both default to zero when content or duration is null, and
        // ttsMessage is null unless withTts is set.
        return bundleOf(
            "remoteUrl" to remoteUrl,
            "localUrl" to localUrl,
            "thumbnailUrl" to resourceFile?.thumbnailUrl,
            "activityTemplateId" to element.activityTemplates?.firstOrNull()?.objectId,
            "title" to element.title,
            "timerLength" to (element.content?.duration ?: 0.0),
            "sessionId" to element.sessionId,
            "elementType" to element.type,
            "elementId" to element.objectId,
            "elementDuration" to (element.content?.duration?.toLong() ?: 0L),
            "srcClipDuration" to (resourceFile?.duration ?: 0.0),
            "mediaType" to element.content?.mediaType,
            "ttsMessage" to if (withTts) TtsManager.toSpeechText(element) else null,
            "thumbnailUrlPreview" to previewElement?.resourceFile?.thumbnailUrl,
            "titlePreview" to previewElement?.title,
            "isShowPreview" to (previewElement != null),
        )
    }
}
