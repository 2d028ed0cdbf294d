/*
 * Shows the follow-up feedback dialog using the same dialog_review layout as the rating prompt.
 * Here the rating bar displays the rating stored in preferences, and ratingEnabled is set to
 * false. The two buttons go to ReviewFeedbackClickListener with indices 0 and 1. The dialog itself
 * is a PickerDialog built in onCreateDialog. DialogFragment calls that before onCreateView, so
 * dialog?.window already exists when the background is set. An analytics event is logged once the
 * view is created.
 */
package life.ongo.android.app.fragments.misc

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.DialogReviewBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.view.PickerDialog
import life.ongo.android.app.utils.support.OGSupportUtil
import prefs.PrefsUtil

class ReviewFeedbackDialogFragment : DialogFragment()
{
  // region Fields

  val preferences = PrefsUtil()
  /**
   * Assigned only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var feedbackManager : OGSupportUtil

  companion object
  {
    // Used as the stored rating when "userAppRating" has never been saved, so the bar shows 0
    // stars.
    const val defaultValue = 0
  }

  // endregion

  //----------------------------------------------------------------------------------------------
  // region Overrides

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView returns the view, and again whenever the view is recreated.
    AnalyticsTracker.trackEvent("ratings-feedback-presented", null)
  }

  // endregion

  //----------------------------------------------------------------------------------------------
  // region Life-cycle

  override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
  {
    feedbackManager = OGApplication.ogComponent.appResourceProvider.get() as OGSupportUtil
    val binding = DataBindingUtil.inflate<DialogReviewBinding>(inflater, R.layout.dialog_review, container, false)

    dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_review_dialog)
    binding.title = getString(R.string.ratings_feedback_title)
    binding.message = getString(R.string.ratings_feedback_subtitle)
    // The stored int becomes the bar's float rating; for example, a saved 4 shows as 4.0, and no
    // saved value shows as 0.0.
    binding.ratingBar.rating = preferences.getPreferences("appUsage").getInt("userAppRating", defaultValue).toFloat()
    // Set to false here, while the rating prompt sets it to true.
    binding.ratingEnabled = false
    binding.primaryButtonText = getString(R.string.ratings_feedback_cancel_title)
    binding.secondButtonText = getString(R.string.ratings_feedback_cta_title)

    binding.primaryButton.setOnClickListener(ReviewFeedbackClickListener(this, 0))
    binding.secondaryButton.setOnClickListener(ReviewFeedbackClickListener(this, 1))

    return binding.root
  }

  override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog
  {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity.
    return PickerDialog(this, requireActivity(), theme)
  }

  // endregion
}
