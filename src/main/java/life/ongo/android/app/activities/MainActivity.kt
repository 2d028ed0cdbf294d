/*
 * Serves as the launch screen: it chooses tablet or phone artwork, closes duplicate launcher
 * starts and then watches the auth state. When login fails, onLoginFailed asks the maintenance
 * view model whether the backend is down and opens onboarding. It flags maintenance through an
 * extra that OnboardingActivity reads, and it finishes itself afterwards.
 */
package life.ongo.android.app.activities

import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import io.intercom.android.R as IntercomR
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel
import life.ongo.android.app.models.local.auth.OGAuthState
import support.BaseActivity

/**
 * Entry activity of the application.
 * It observes the authentication state and leads to onboarding when login fails.
 */
class MainActivity : BaseActivity() {

    lateinit var maintenanceModeViewModel: MaintenanceModeViewModel

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onLoginFailed reads this lateinit field, which would throw if it ran before this
        // assignment.
        maintenanceModeViewModel = OGApplication.ogComponent.healthViewModelFactory.get() as MaintenanceModeViewModel

        supportActionBar?.hide()

        setContentView(R.layout.activity_main)
        val isTablet = resources.getBoolean(R.bool.isTablet)

        findViewById<ImageView>(IntercomR.id.background).apply {
            val res = ContextCompat.getDrawable(this@MainActivity, if (isTablet)
                2131231686
            else 2131230813)
            setImageDrawable(res)
        }

        findViewById<ImageView>(R.id.mainLoginPoweredByOngo).apply {
            val res = ContextCompat.getDrawable(this@MainActivity, if (isTablet) 2131231675 else 2131231674)
            setImageDrawable(res)
        }

        // When the launcher starts this activity on top of a task it is not the root of, the
        // activity finishes at once and returns before the auth state is observed.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN)) {
            finish()
            return
        }

        // LiveDataObserver's kind 0 acts on the signed-in and signed-out states.
        AuthUtil.authState.observe(this, LiveDataObserver(this, 0))
    }

    fun onLoginFailed() {
        // Runs in lifecycleScope, so the suspending maintenance check is cancelled with the
        // activity; the splash event is tracked only when no maintenance is reported.
        lifecycleScope.launch {
            val isSystemMaintenance = maintenanceModeViewModel.isBackendUnderMaintenance()
            Intent(this@MainActivity, OnboardingActivity::class.java).let {
                if (isSystemMaintenance) {
                    it.putExtra("isSystemMaintenance", true)
                } else {
                    AnalyticsTracker.trackEvent("initial-present-splash", null)
                }
                startActivity(it)
                finish()
            }
        }
    }
}
