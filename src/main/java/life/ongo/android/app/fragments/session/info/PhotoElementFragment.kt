/*
 * Shows a photo session element by loading one image into the layout's ImageView with Glide and a
 * cross-fade, and reports the element as viewed on each onResume.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import life.ongo.android.app.OGApplication
import app.data.StatelessDataFactory
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PhotoElementFragment : OGSessionElementFragment() {

    companion object {
        fun newInstance() = PhotoElementFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resolved from the app component; not used further here.
        val fileManager = StatelessDataFactory.get()

        val view = inflater.inflate(R.layout.fragment_session_photo_element, container, false)
        val photoView: ImageView = view.findViewById(R.id.sessionPhotoElement)
        
        // A local copy is preferred over urlKey; with neither argument, the view is returned with
        // no image loaded.
        val url = arguments?.getString("localUrl") ?: arguments?.getString("urlKey") ?: return view

        // Glide.with(photoView) binds the request to the lifecycle of the view's host.
        Glide.with(photoView)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(photoView)

        return view
    }

    override fun onResume() {
        super.onResume()
        (host as SessionFragment?)?.trackElementViewed(arguments?.getString("title") ?: "", arguments?.getString("elementType") ?: "", arguments?.getString("elementId") ?: "")
    }
}
