/*
 * Shows a quote node of an immersive session. onCreateView binds the author and content text views
 * and the next button. onStart fills the text views from the quoteContent and quoteAuthor
 * arguments and wires the next button to advance the session. onResume tints the button when the
 * nodeId argument is marked completed. binding is lateinit and set only in onCreateView, which the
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
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.TextNodeBinding as t_2

class QuoteNodeFragment : ImmersiveSessionBaseFragment() {
    lateinit var binding: t_2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_quote, null, false)

        // Names the view being looked up, so the exception reports the first one missing, checked
        // in order: author, content, next button.
        var missingId = R.id.quoteNodeAuthor
        val authorTextView = ViewBindings.findChildViewById<View>(rootView, R.id.quoteNodeAuthor) as AppCompatTextView?
        if (authorTextView != null) {
            missingId = R.id.quoteNodeContent
            val contentTextView = ViewBindings.findChildViewById<View>(rootView, R.id.quoteNodeContent) as AppCompatTextView?
            if (contentTextView != null) {
                missingId = R.id.quoteNodeNext
                val nextButton = ViewBindings.findChildViewById<View>(rootView, R.id.quoteNodeNext) as AppCompatImageButton?
                if (nextButton != null) {
                    this.binding = t_2(rootView as ConstraintLayout, authorTextView, contentTextView, nextButton, 20)

                    return binding.c as ConstraintLayout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()

        val content = arguments?.getString("quoteContent") ?: ""
        // Wraps the text in curly quotes; a missing argument still shows an empty pair, “”.
        val quote = "“$content”"
        // A missing author leaves that text view blank instead of failing.
        val author = arguments?.getString("quoteAuthor") ?: ""

        (binding.f as AppCompatTextView).text = quote
        (binding.d as AppCompatTextView).text = author

        // Set as next clicked
        (binding.g as AppCompatImageButton).setOnClickListener { immersiveSession?.advance() }
    }

    override fun onResume() {
        super.onResume()

        val nodeId = arguments?.getString("nodeId")
        // Null when there is no nodeId or no session; the tint needs an explicit true.
        val isComplete = if (nodeId != null) immersiveSession?.isCompleted(nodeId) else null

        // If node was previously completed, then tint the next button
        if (isComplete == true) {
            tintNextButton(binding.g as AppCompatImageButton)
        }
    }

    companion object
}
