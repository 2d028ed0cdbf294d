/*
 * Shows a link session element. The title and description text are bound into the layout, the open
 * button goes to the shared ClickDispatcher, and a preview image loads with a cross-fade. Each
 * onResume reports the element as viewed to the host SessionFragment.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import app.ui.databinding.SessionLinkElementBinding
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class LinkElementFragment : OGSessionElementFragment() {

    companion object {
        fun newInstance() = LinkElementFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<SessionLinkElementBinding>(inflater, R.layout.fragment_session_link_element, container, false)

        val title = arguments?.getString("title")
        binding.mTitle = title

        binding.mUrl = arguments?.getString("description")

        // The int selects which handler the shared dispatcher runs.
        binding.openButton.setOnClickListener(ClickDispatcher(this, 19))

        // A missing preview is passed to Glide as an empty string rather than null.
        val previewImageUrl = arguments?.getString("previewImage") ?: ""
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(previewImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(binding.previewImage)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (host as SessionFragment?)?.trackElementViewed(
            arguments?.getString("title") ?: "",
            arguments?.getString("elementType") ?: "",
            arguments?.getString("elementId") ?: ""
        )
    }
}
