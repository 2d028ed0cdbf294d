/*
 * Describes the navigation step from program preview to the program video screen. It carries the
 * caller's image URL and title along with a video URL fixed in the class. The bundle keys are
 * urlImage, urlVideo and title.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.navigation.NavDirections

class ProgramPreviewToProgramVideoAction(
    val urlImage: String?,
    val title: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_programPreviewFragment_to_programVideoFragment

    /**
     * Every instance carries this same value, so urlVideo never makes two actions unequal and adds
     * the same amount to every hash.
     */
    val urlVideo: String = "https://media-cdn.example/videos/preview/playlist.m3u8"

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("urlImage", this.urlImage)
            result.putString("urlVideo", this.urlVideo)
            result.putString("title", this.title)
            return result
        }

    override fun hashCode(): Int {
        // A null urlImage or title contributes 0. Example: with both null the result is 31 *
        // urlVideo.hashCode() * 31.
        var _result: Int = urlImage.hashCode()
        _result = 31 * _result + urlVideo.hashCode()
        _result = 31 * _result + title.hashCode()
        return _result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val otherRef = other as ProgramPreviewToProgramVideoAction
        if (urlImage != otherRef.urlImage) return false
        if (urlVideo != otherRef.urlVideo) return false
        if (title != otherRef.title) return false
        return true
    }

    override fun toString(): String {
        return "ActionProgramPreviewFragmentToProgramVideoFragment(urlImage=$urlImage, urlVideo=$urlVideo, title=$title)"
    }
}
