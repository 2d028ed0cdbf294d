/*
 * Receives a Glide-loaded bitmap for a picked photo or video and stages it as the pending
 * attachment of a community screen. It clears the old states, then writes four values into
 * view-model states: the media kind, the URI string, the size from the shared LongRef, and the
 * bitmap. The detail screen's click listener later reads them back to build the upload.
 * fragmentType 0 casts the fragment to CommunityEntityDetailFragment and any other value casts it
 * to CommunityShareFragment.
 */
package life.ongo.android.app.fragments.community

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref
import life.ongo.android.app.extensions.update

/**
 * The size is read from the LongRef only when the bitmap arrives, so a value the caller writes
 * into the ref after building the target is still seen.
 */
class CommunityMediaTarget(
    private val mediaType: Int,
    private val fragment: CommunityBaseFragment,
    private val mediaUri: Uri?,
    private val fileSize: Ref.LongRef,
    private val fragmentType: Int
) : CustomTarget<Bitmap>() {

    companion object {
        private const val TYPE_POST = 0
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val image = resource
        when (fragmentType) {
            TYPE_POST -> handlePostImage(image)
            else -> handleQuestionImage(image)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) { }

    private fun handlePostImage(resource: Bitmap) {
        // mediaType 2 gives "og.photo" and 3 gives "og.video". Any other value returns before
        // touching states or views.
        val mediaMime = when (mediaType) {
            2 -> "og.photo"
            3 -> "og.video"
            else -> null
        } ?: return

        val fragmentRef = fragment as CommunityEntityDetailFragment
        val viewModel = fragmentRef.viewModel

        viewModel.apply {
            val size = fileSize.element
            // Old states are cleared first so no value from an earlier attachment survives next to
            // the new one.
            clearFeedStates()
            feedPostState.update(mediaMime)
            feedQuestionState.update(mediaUri.toString())
            feedPinState.update(size)
            feedReportState.update(resource)
        }

        // The bitmap becomes the preview on the close button, the loading flag is set and the
        // title view is enabled.
        fragmentRef.binding.apply {
            mCloseButton.setImageBitmap(resource)
            setLoading(true)
            mTitleView.isEnabled = true
        }
    }

    private fun handleQuestionImage(resource: Bitmap) {
        val mediaMime = when (mediaType) {
            2 -> "og.photo"
            3 -> "og.video"
            else -> null
        } ?: return

        val fragmentRef = fragment as CommunityShareFragment
        val viewModel = fragmentRef.viewModel

        viewModel.apply {
            val size = fileSize.element
            // The share screen writes the same four values, in the same order, into its own
            // states.
            clearPostDetails()
            postDetailState.update(mediaMime)
            postEditState.update(mediaUri.toString())
            questionDetailState.update(size)
            questionEditState.update(resource)
        }

        fragmentRef.binding.apply {
            doneImage.setImageBitmap(resource)
            setLoading(true)
        }
    }
}
