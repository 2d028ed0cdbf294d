/*
 * Shows one markdown node of an immersive session. onCreateView wraps the layout's text view and
 * next button in a binding. onStart renders the markdownContent argument with Markwon and wires
 * the next button to advance the session. onResume tints that button when the nodeId argument is
 * already completed. The lateinit binding is set only in onCreateView, which the fragment
 * lifecycle runs before onStart and onResume.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ChoiceItemBinding
import com.bumptech.glide.Glide
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import androidx.viewbinding.ViewBindings

class MarkdownNodeFragment : ImmersiveSessionBaseFragment() {
    private lateinit var binding: ChoiceItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_markdown, null, false)

        // Tracks the ID being looked up, so the exception below names the first view absent from
        // the layout; e.g. if the text view exists but the next button does not, it reports
        // markdownNodeNext.
        var missingId = R.id.markdownNodeContent
        val contentTextView = ViewBindings.findChildViewById<View>(rootView, R.id.markdownNodeContent) as AppCompatTextView?
        if (contentTextView != null) {
            missingId = R.id.markdownNodeNext
            val nextButton = ViewBindings.findChildViewById<View>(rootView, R.id.markdownNodeNext) as AppCompatImageButton?
            if (nextButton != null) {
                binding = ChoiceItemBinding(rootView as ConstraintLayout, contentTextView, nextButton)

                return binding.getRoot()
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()

        // A missing argument renders as empty text instead of failing.
        val content = arguments?.getString("markdownContent") ?: ""

        val context = requireContext()

        // A new Markwon instance with only the core plugin is built on every start, so each
        // restart renders the content again.
        val builder = Markwon.builder(context)
        builder.usePlugin(CorePlugin.create())
        val markdown = builder.build()

        markdown.setMarkdown(binding.secondary as AppCompatTextView, content)

        // Set as next clicked
        (binding.tertiary as AppCompatImageButton).setOnClickListener { immersiveSession?.advance() }
    }

    override fun onResume() {
        super.onResume()

        val nodeId = arguments?.getString("nodeId")
        // Stays null when the nodeId argument or the session is absent, and the tint below needs
        // an explicit true.
        val isComplete = if (nodeId != null) immersiveSession?.isCompleted(nodeId) else null

        // If node was previously completed, then tint the next button
        if (isComplete == true) {
            tintNextButton(binding.tertiary as AppCompatImageButton)
        }
    }

    companion object
}
