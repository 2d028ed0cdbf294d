/*
 * Shows a quoted passage and its author from the fragment arguments. Each time the fragment
 * resumes, it reports the element as viewed to the hosting SessionFragment.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ScrollTextBinding
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment

class QuoteElementFragment : OGSessionElementFragment() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: ScrollTextBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_quote_element,
            container,
            false
        )
        // Two leading newlines push the quote down, and curly quote marks wrap the text.
        binding.mFirstValue = "\n\n“${arguments?.getString("quote")}”"
        // The author may be null when the argument is absent, and the binding receives it
        // unchanged.
        binding.mSecondValue = arguments?.getString("author")
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val title = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        // A null host skips tracking, and missing argument strings have already been replaced by
        // empty strings above.
        var activity = host as SessionFragment?
        activity?.trackElementViewed(title, elementType, elementId)
    }
}
