/*
 * Hosts onboarding as a navigation graph and chooses at creation between the maintenance screen,
 * the passwordless graph and the default graph. The init block registers a coroutine that waits
 * for the CREATED state, so it runs only after onCreate has set dvcClient and the layout holding
 * the nav host; the flag lookup depends on that order. onCreate also styles the action bar and
 * shows a snackbar once the delete-account result becomes true.
 */
package life.ongo.android.app.activities

import androidx.core.content.ContextCompat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import com.devcycle.sdk.android.model.Variable
import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.viewmodels.SettingDeleteAccountViewModel
import navigation.NavTransitions
import androidx.navigation.Navigation
import androidx.lifecycle.lifecycleScope
import life.ongo.android.app.extensions.showSnackbar

/**
 * The activity containing the onboarding flow, implemented as a navigation graph.
 */
class OnboardingActivity : FragmentActivity() {

    lateinit var dvcClient: DevCycleClient

    lateinit var viewModel: SettingDeleteAccountViewModel

    init {
        this.lifecycleScope.launchWhenCreated {
            // It returns after this navigation, so the passwordless check below does not
            // run.
            if(this@OnboardingActivity.intent.getBooleanExtra("isSystemMaintenance", false)) {
                Navigation.findNavController(this@OnboardingActivity, R.id.onboardingNavGraphContainer).navigate(R.id.onboardingMaintenanceFragment, null, NavTransitions.defaultOptions(), null)
                return@launchWhenCreated
            }
            val firebaseFlag = getResources().getBoolean(R.bool.pwless_login_enabled)
            val devCycleFlag: Variable<Boolean> = dvcClient.variable(
                OGFeatureFlags.PASSWORDLESS_LOGIN.id,
                OGFeatureFlags.PASSWORDLESS_LOGIN.defaultValue
            )
            // Either flag source being on replaces the graph with onboarding_v2; when both are
            // false, the graph declared by the layout stays.
            if (firebaseFlag || devCycleFlag.value) {
                Navigation.findNavController(this@OnboardingActivity, R.id.onboardingNavGraphContainer).setGraph(R.navigation.onboarding_v2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = OGApplication.ogComponent
        dvcClient = appComponent.appStateProvider.get() as DevCycleClient
        viewModel = appComponent.userApiFactory.get() as SettingDeleteAccountViewModel

        setContentView(R.layout.activity_onboarding)

        val backArrow = ContextCompat.getDrawable(
            this, 2131231371)
        val background =
            ColorDrawable(getColor(R.color.onboardingBackground))
        // actionBar is the platform action bar and may be null, in which case none of this styling
        // runs; when present, it is hidden first but still configured.
        actionBar?.apply {
            hide()
            setCustomView(R.layout.view_onboarding_actionbar)
            setDisplayShowCustomEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(backArrow)
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(background)
            elevation = 0f

            // Only these four account goals get the dark primary tint on the icon; any other
            // value, including null, leaves the icon as laid out.
            when (OGCommunityManager.accountGoal) {
                "app.ongo.community.9c8f0eb64ffa4f86ac6f47d53c0b553c",
                "ongo",
                "app.ongo.community.b1dca3b5c59b494b9bbc979bd6b9855f",
                "com.therunexperience" -> {
                    customView.findViewById<ImageView>(R.id.onboardingActionBarIcon)
                        .setColorFilter(ContextCompat.getColor(this@OnboardingActivity, R.color.colorPrimaryDark))
                }
            }
        }

        viewModel.deleteAccountResult.observe(this) {
            if (it == true) {
                val message = getString(R.string.delete_account_snackbar_delete_success)
                this.showSnackbar(R.id.ogOnboardingActivityTop, message, true, SnackbarIcon.SUCCESS, duration = 5000, dismissible = true)
                // The result is cleared to null right after the snackbar, so the same success is
                // not announced again.
                viewModel.setDeleteAccountResult(null)
            }
        }
    }

    /**
     * The up arrow is routed to onBackPressed, so it acts like the system back button; every other
     * item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
