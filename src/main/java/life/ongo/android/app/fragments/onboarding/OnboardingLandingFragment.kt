/*
 * Runs the onboarding landing screen: it wires the create-account and login controls to a shared
 * click listener, starts a background Palette extraction from a drawable, and lets a spinner
 * switch the stored API endpoint. The endpoint choice is written to encrypted prefs before the app
 * component is rebuilt. On each resume the action bar is hidden and the screen is tracked.
 */
package life.ongo.android.app.fragments.onboarding

import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.appcompat.app.AppCompatActivity
import androidx.palette.graphics.Palette
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.AuthUtil
import prefs.PrefsUtil
import app.ui.databinding.OnboardingLandingBinding

class OnboardingLandingFragment : OnboardingBaseFragment(), AdapterView.OnItemSelectedListener {
    lateinit var binding: OnboardingLandingBinding
    /**
     * Starts true so the spinner's first selection callback is skipped; onItemSelected clears it
     * on every call.
     */
    var initialSelection: Boolean = true

    /**
     * Up navigation closes the whole hosting activity instead of popping back.
     */
    override fun navigateUp() { requireActivity().finish() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val component = OGApplication.ogComponent
        val authUtil = component.viewModelFactoryProvider.get() as AuthUtil
        val cryptoUtil = component.cryptoProvider.get() as PrefsUtil
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_landing, container, false)
        // The second argument tells the shared listener type which control fired: 0 for create
        // account, 1 for the login container.
        binding.createAccountButton.setOnClickListener(OnboardingLandingClickListener(this, 0))
        binding.loginContainer.setOnClickListener(OnboardingLandingClickListener(this, 1))
        // Falls back to the application context if the fragment is not attached.
        val context = context ?: OGApplication.appContext
        val holder = Palette.Builder(BitmapFactory.decodeResource(context.resources, R.drawable.onboarding_color_block))
        // Removes Palette's default filters so every colour in the bitmap can be chosen.
        holder.clearFilters()
        // Generation runs asynchronously and delivers its result to OnboardingLandingHolder.
        holder.generate(
            OnboardingLandingHolder(context, this)
        )

        return binding.root
    }

    override fun bindInputListeners() {}

    override fun onInputChanged() {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first callback comes from the spinner's initial selection and is ignored
        if (!initialSelection) {
            val selectedEndpoint = parent?.getItemAtPosition(position).toString()
            // Maps the displayed label back to a base URL, so the endpoint_dev label gives the dev
            // URL; any unrecognised label falls back to production.
            val endpoint = when (selectedEndpoint) {
                getString(R.string.endpoint_prod) -> "https://api.app-prod.example"
                getString(R.string.endpoint_dev) -> "https://api.app-dev.example"
                getString(R.string.endpoint_local) -> "http://10.0.2.2:9000"
                else -> "https://api.app-prod.example"
            }
            // The setting is saved before initOgComponent runs, which rebuilds the component that
            // supplies the providers.
            when (endpoint) {
                "https://api.app-prod.example", "https://api.app-dev.example", "http://10.0.2.2:9000" -> {
                    PrefsUtil.getEncryptedPrefs("appPrefs").edit().putString("endpoint", endpoint).apply()
                    OGApplication.initOgComponent()
                }
            }
            val component = OGApplication.ogComponent
            val authUtil = component.viewModelFactoryProvider.get() as AuthUtil
            val cryptoUtil = component.cryptoProvider.get() as PrefsUtil
        }
        initialSelection = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // Recorded under the name "splash" on every resume, not only the first.
        AnalyticsTracker.trackScreen("splash", null)
    }
}
