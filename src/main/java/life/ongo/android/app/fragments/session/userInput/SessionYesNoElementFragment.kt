package life.ongo.android.app.fragments.session.userInput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android.R
import app.ui.databinding.SessionYesNoBinding
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment

class SessionYesNoElementFragment : OGSessionElementFragment() {

  var variableName: String? = null

  override fun isAudioElement() = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding: SessionYesNoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_yesno_element, container, false)
    val title = arguments?.getString("title")
    binding.questionText = title
    variableName = arguments?.getString("variableName")
    // A missing "variableName" argument leaves the property null, and both buttons then pass null
    // to saveVariable, which stores nothing.
    binding.yesButton.setOnClickListener(YesNoClickListener(this, 0))
    binding.noButton.setOnClickListener(YesNoClickListener(this, 1))

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Missing arguments fall back to empty strings, so onElementShown is still reported when a
    // SessionFragment host exists.
    val title: String = arguments?.getString("title") ?: ""
    val elementType: String = arguments?.getString("elementType") ?: ""
    val elementId: String = arguments?.getString("elementId") ?: ""

    (host as SessionFragment?)?.trackElementViewed(title, elementType, elementId)
  }

  /**
   * Stores the answer in the element's track variable (when it names one); the conditional
   * elements are then evaluated again, so the answer decides which of them follow.
   */
  fun saveVariable(value: Boolean) {
    val name = variableName ?: return
    host?.saveVariable(name, booleanValue = value, advance = true)
  }

  companion object {

  }
}
