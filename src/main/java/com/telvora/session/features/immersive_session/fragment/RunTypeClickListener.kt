package com.telvora.session.features.immersive_session.fragment

import android.content.Intent
import android.view.View
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData

/**
 * Handles redirecting to run tracker when user clicks on run type
 */
class RunTypeClickListener(
    private val fragment: RunTrackerStartFragment,
    private val runTypeIdentifier: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 maps to "treadmill" and any other value to "running".
        val runType = if (runTypeIdentifier == 0) {
            "treadmill"
        } else {
            "running"
        }

        val intent = Intent().setClassName(fragment.requireContext(), "life.ongo.android.app.activities.RunTrackerActivity")
        intent.putExtra("runType", runType)
        // The node's goal (SessionNodeAdapter puts it in the page's arguments).
        intent.putExtra("metaData", fragment.arguments?.getParcelable<RunTrackerTrackSessionMetaData>("metaData"))

        // Launching through the fragment's launcher routes the result to its
        // SessionResultCallback.
        fragment.runTrackerLauncher.launch(intent)
    }
}
