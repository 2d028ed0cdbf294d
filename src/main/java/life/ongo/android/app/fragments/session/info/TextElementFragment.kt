/*
 * Renders an element's markdown content into a single TextView, loading embedded images through
 * Glide, and reports the element as viewed to the host on resume. onCreateView finds the TextView
 * and sets its contrast-based colour. onStart runs after it and builds a Markwon renderer to set
 * the text, so textView is initialised before it is used.
 */
package life.ongo.android.app.fragments.session.info

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import androidx.core.graphics.ColorUtils
import io.noties.markwon.image.glide.GlideImagesPlugin
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment
import io.noties.markwon.Markwon as MarkdownRenderer
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin

class TextElementFragment : OGSessionElementFragment() {

    companion object {}

    /**
     * Assigned in onCreateView, and reading it earlier throws because it is lateinit.
     */
    lateinit var textView: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = inflater.inflate(R.layout.fragment_session_text_element, container, false)
        textView = binding.findViewById(R.id.sessionTextElement)
        val primaryColor = binding.context.getColor(R.color.colorPrimary)
        val whiteColor = ContextCompat.getColor(binding.context, R.color.white)
        val blackColor = ContextCompat.getColor(binding.context, R.color.ogGray6)
        // Uses white or ogGray6 text, whichever contrasts more with colorPrimary, with ties going
        // to white.
        textView.setTextColor(
            if (ColorUtils.calculateContrast(whiteColor, primaryColor) >= ColorUtils.calculateContrast(
                    blackColor,
                    primaryColor
                )
            ) whiteColor else blackColor
        )
        return binding
    }

    override fun onResume() {
        super.onResume()

        val title = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        // A null host skips the tracking call.
        var activity = host as SessionFragment?
        activity?.trackElementViewed(title, elementType, elementId)
    }

    /**
     * The renderer and its Glide request manager are rebuilt on every start, and a missing content
     * argument renders as empty text.
     */
    override fun onStart() {
        super.onStart()
        val markdown = arguments?.getString("content") ?: ""
        val context = requireContext()
        val builder = Markwon.builder(context)
        builder.usePlugin(CorePlugin.create())
        val requestManager = Glide.with(context)
        builder.usePlugin(GlideImagesPlugin.create(requestManager))
        val markwon: MarkdownRenderer = builder.build()
        markwon.setMarkdown(textView, markdown)
    }
}
