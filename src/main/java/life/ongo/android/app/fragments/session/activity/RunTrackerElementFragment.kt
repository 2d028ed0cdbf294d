/*
 * Shows a run-tracker session element: a title from the arguments, a subtitle from the goal label
 * in the parcelled metaData, and an image loaded by Glide. The action button is wired to a
 * ClickDispatcher. The fragment reports each view of the element to the host SessionFragment
 * whenever it resumes.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.telvora.session.features.immersive_session.fragment.SessionResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.ui.databinding.SessionRunTrackerBinding
import app.ui.databinding.UserInfoBaseBinding
import com.bumptech.glide.request.RequestOptions
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData

class RunTrackerElementFragment : OGSessionElementFragment() {
  
  /**
   * Registered in a field initializer so that registration happens during construction, before the
   * fragment is started, as the Activity Result API requires.
   */
  val resultLauncher = registerForActivityResult(StartActivityContract(), SessionResultCallback(this, 1))
  private lateinit var binding: UserInfoBaseBinding
  var metaData: RunTrackerTrackSessionMetaData? = null
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The inflated binding is stored as UserInfoBaseBinding, and later casts to
    // SessionRunTrackerBinding need the generated binding to be of that type as well; otherwise
    // they throw.
    binding = DataBindingUtil.inflate<UserInfoBaseBinding>(inflater, R.layout.fragment_session_run_tracker_element, container, false)
    val title = arguments?.getString("title")
    val trackerBinding = binding as SessionRunTrackerBinding
    trackerBinding.title = title
    metaData = arguments?.getParcelable("metaData")
    val goal = metaData?.goal
    // Without metaData or a goal, the subtitle is bound as null.
    val goalLabelText = goal?.goalLabel()
    val trackerBinding2 = binding as SessionRunTrackerBinding
    trackerBinding2.subtitle = goalLabelText
    val imageUrl = arguments?.getString("imageUrl")
    val requestManagerG = Glide.with(this)
    // Loads with default RequestOptions straight into the avatar view.
    requestManagerG.load(imageUrl).apply(RequestOptions()).into(binding.avatarImage)
    binding.actionButton.setOnClickListener(
      ClickDispatcher(
        this,
        17
      )
    )
    return binding.root
  }
  
  override fun onResume() {
    super.onResume()
    // Missing arguments become empty strings, so trackElementViewed always gets non-null values;
    // it runs on every resume, not only the first.
    val title = arguments?.getString("title") ?: ""
    val elementType = arguments?.getString("elementType") ?: ""
    val elementId = arguments?.getString("elementId") ?: ""
    (sessionHost as? SessionFragment)?.trackElementViewed(title, elementType, elementId)
  }
  
  companion object
}
