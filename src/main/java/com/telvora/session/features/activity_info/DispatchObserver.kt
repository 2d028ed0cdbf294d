package com.telvora.session.features.activity_info

import androidx.lifecycle.Observer
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlin.jvm.internal.Ref
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.activities.SessionActivityIntents
import life.ongo.android.app.adapters.session_preview.EmptySessionPreview
import life.ongo.android.app.adapters.session_preview.SessionPreviewAdapter
import life.ongo.android.app.adapters.session_preview.SessionPreviewState
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.utils.SingleEventLiveData
import ui.holders.MultiClickListener

@Suppress("UNCHECKED_CAST")
class DispatchObserver(val owner: Any, val captured: Any, val kind: Int) : Observer<Any?> {
override fun onChanged(value: Any?) {
    when (kind) {
        3 -> {
val fragment = owner as SessionPreviewFragment
val isResumeSession = captured as Ref.BooleanRef
val previewState = value as SessionPreviewState?
if (previewState != null) {
    if (previewState == EmptySessionPreview.EMPTY) {
        fragment.binding.sessionPreviewOfflineContainer.visibility = android.view.View.VISIBLE
        fragment.binding.recyclerView.adapter = null
        fragment.binding.sessionPreviewStartButton.visibility = android.view.View.GONE
        fragment.binding.sessionMarkAsCompletedButton.visibility = android.view.View.GONE
    } else {
        val isExpanded = previewState.isExpanded
        val labels = when (isExpanded) {
            true -> Pair(R.string.session_completed, R.string.session_restart)
            false -> Pair(R.string.session_mark_as_completed, R.string.start)
        }
        fragment.binding.sessionMarkAsCompletedButton.setText(labels.first)
        fragment.binding.sessionPreviewStartButton.setText(labels.second)
        val session = previewState.session
        if (session != null) {
            session.isPremium
            // A non-empty override that parses to false clears the premium flag
            session.isPremium = if (fragment.navArgs.premium.length > 0 && !fragment.navArgs.premium.toBoolean()) fragment.navArgs.premium.toBoolean() else session.isPremium
        }
        val previewAdapter = SessionPreviewAdapter(fragment.downloadManager, previewState, fragment.sessionPreviewVideoViewModel)
        fragment.adapter = previewAdapter
        previewAdapter.loadCallbacks = fragment
        if (isResumeSession.element) {
            val objectId = session?.objectId
            if (objectId != null) {
                val sessionFlag = fragment.navArgs.isExpert
                val intent = SessionActivityIntents.createSessionIntent(fragment.context, objectId, sessionFlag, false, true)
                fragment.startActivityForResult(intent, 1)
            }
            isResumeSession.element = false
        }
        fragment.binding.recyclerView.adapter = previewAdapter
        val startBinding = fragment.binding
        val listener = MultiClickListener(previewState, fragment, 10)
        startBinding.sessionPreviewStartButton.setOnClickListener(listener)
    }
}
        }
        else -> {
            val liveData = owner as SingleEventLiveData<Any?>
            val observer = captured as Observer<Any?>
            if (liveData.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
}
