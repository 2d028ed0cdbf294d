/*
 * Shows a session in its own nav graph. Launch extras choose between the summary of a completed
 * session and the guide player, and the screen is kept on while this activity runs.
 */
package life.ongo.android.app.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class SessionActivity: FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_session)

        // Keep the device awake while the guide is playing out
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        this.getActionBar()?.hide()

        // Grab session ID so we can pass it to the fragment
        val sessionId = this.intent?.getStringExtra("sessionId") ?: ""
        val isExpert = this.intent?.getBooleanExtra("isExpert", false) ?: false
        // Bundle.getBoolean returns false for a missing key, so this is null only when the intent
        // has no extras; then neither branch runs and no graph is set.
        val isMarkAsCompleted = this.intent?.extras?.getBoolean("isMarkAsCompleted")


        // Session already completed, present the summary
        if (isMarkAsCompleted == true) {
            val bundle = Bundle()
            bundle.putString("sessionCompleteId", sessionId)

            val graphContainer = Navigation.findNavController(this, R.id.sessionNavGraphContainer)
            // The graph must be set before navigating, because navigate resolves the summary
            // destination inside it.
            graphContainer.setGraph(R.navigation.session)

            graphContainer.navigate(R.id.sessionSummary, bundle)
        }
        // Else, we're going into the guide player
        else if (isMarkAsCompleted == false) {
            val isResumeSession = this.intent?.extras?.getBoolean("isResumeSession") ?: false
            val graphContainer = Navigation.findNavController(this, R.id.sessionNavGraphContainer)
            val bundle = Bundle()
            bundle.putString("sessionId", sessionId)
            bundle.putBoolean("isResumeSession", isResumeSession)
            bundle.putBoolean("isExpert", isExpert)

            // Inflating the graph and passing the bundle to setGraph hands these arguments to its
            // start destination.
            val graph = graphContainer.navInflater.inflate(R.navigation.session)
            graphContainer.setGraph(graph, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the keep-awake flag set in onCreate.
        this.window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    companion object {
    }
}
