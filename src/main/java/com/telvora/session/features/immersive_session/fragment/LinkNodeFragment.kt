/*
 * Shows a link node: text, a button that opens a URL and a next button that advances the session.
 * onCreateView binds the three required views, onStart fills them from the "linkContent" and
 * "linkUrl" arguments, and onResume tints next once the session marks the "nodeId" argument
 * completed.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.clicks.DispatchingClickListener
import bindings.TextNodeBinding as t_2

class LinkNodeFragment: ImmersiveSessionBaseFragment() {
    /**
     * Assigned in onCreateView; onStart and onResume read it, so they must run after the view
     * exists.
     */
    lateinit var binding: t_2
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment framework attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_link, null, false)

        // Every child below is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ctaButton = ViewBindings.findChildViewById<View>(view, R.id.linkNodeCTA) as AppCompatButton?
            ?: missingView(R.id.linkNodeCTA)
        val content = ViewBindings.findChildViewById<View>(view, R.id.linkNodeContent) as AppCompatTextView?
            ?: missingView(R.id.linkNodeContent)
        val nextButton = ViewBindings.findChildViewById<View>(view, R.id.linkNodeNext) as AppCompatImageButton?
            ?: missingView(R.id.linkNodeNext)

        binding = t_2(view as ConstraintLayout, ctaButton, content, nextButton, 19)
        return binding.c as ConstraintLayout
    }

    override fun onResume() {
        super.onResume()

        // False when the arguments, the "nodeId" entry or the session is missing; only a reported
        // true tints the button.
        val completed = arguments?.getString("nodeId")?.let { immersiveSession?.isCompleted(it) } == true
        if (completed) tintNextButton(binding.g as AppCompatImageButton)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the text and listeners are set again each time the fragment
        // becomes visible. A missing argument becomes an empty string, which leaves the text blank
        // and hands an empty URL to the click listener.
        val linkContent = arguments?.getString("linkContent") ?: ""
        val linkUrl = arguments?.getString("linkUrl") ?: ""
        (binding.f as AppCompatTextView).text = linkContent
        (binding.d as AppCompatButton).setText(R.string.session_open_link)
        (binding.d as AppCompatButton).setOnClickListener(DispatchingClickListener(this@LinkNodeFragment, linkUrl, 5))
        (binding.g as AppCompatImageButton).setOnClickListener { immersiveSession?.advance() }
    }
}
