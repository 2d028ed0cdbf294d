/*
 * Shows the rating prompt. It inflates dialog_review with the prompt strings and a rating bar that
 * the user can change. Rating changes go to ReviewRatingChangeListener, and the primary and
 * secondary buttons go to ReviewPromptClickListener with indices 0 and 1. An analytics event is
 * logged once the view exists. ratingManager is assigned only in onCreateView, so reading it
 * before that throws UninitializedPropertyAccessException.
 */
package life.ongo.android.app.fragments.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.DialogReviewBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.ReviewPromptManager
import prefs.PrefsUtil

class ReviewDialogFragment : DialogFragment()
{
  /**
   * This holds the lazy wrapper itself, not the parsed arguments; the arguments are parsed only
   * when its value is first read.
   */
  val navArgs = navArgs<ReviewDialogFragmentArgs>()
  val preferences = PrefsUtil()
  lateinit var ratingManager : ReviewPromptManager

  companion object
  {
    const val defaultValue = 0
  }

  //----------------------------------------------------------------------------------------------
  // Life-cycle
  //----------------------------------------------------------------------------------------------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
  {
    // Throws ClassCastException if the provider returns something other than a
    // ReviewPromptManager.
    ratingManager = OGApplication.ogComponent.contextServiceProvider.get() as ReviewPromptManager
    val binding = DataBindingUtil.inflate<DialogReviewBinding>(inflater, R.layout.dialog_review, container, false)

    dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_review_dialog)
    binding.title = getString(R.string.ratings_input_title)
    binding.message = getString(R.string.ratings_input_subtitle)
    binding.ratingEnabled = true
    // The primary button, index 0, carries the cancel text, and the secondary button, index 1,
    // carries the later text.
    binding.primaryButtonText = getString(R.string.ratings_input_cancel_title)
    binding.secondButtonText = getString(R.string.ratings_input_later_title)

    binding.ratingBar.onRatingBarChangeListener = ReviewRatingChangeListener(this)
    binding.primaryButton.setOnClickListener(ReviewPromptClickListener(this, 0))
    binding.secondaryButton.setOnClickListener(ReviewPromptClickListener(this, 1))

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)

    // Fires every time a view is created for this fragment, so recreating the view logs the event
    // again.
    AnalyticsTracker.trackEvent("ratings-input-presented", null)
  }
}
