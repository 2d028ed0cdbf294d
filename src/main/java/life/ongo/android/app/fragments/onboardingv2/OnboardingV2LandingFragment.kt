/*
 * Builds the landing screen and wires its three buttons. Two of them use the landing click
 * listener in different modes, and one navigates straight to login. It renders the legal
 * disclaimer with tappable, bold links to the terms and the privacy page. It colors the text white
 * or gray, whichever contrasts more with the primary color. On every resume it hides the action
 * bar and logs a screen view.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ButtonsBindingBase
import support.BaseActivity
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.managers.AnalyticsTracker
import androidx.core.graphics.ColorUtils

class OnboardingV2LandingFragment : Fragment() {
    /**
     * Assigned in onCreateView. The click listener also reads it, so it must not be used before
     * the view is created.
     */
    lateinit var binding: ButtonsBindingBase

    companion object {
        /**
         * Equals the 0 passed for the confirm button, which is the mode the click listener treats
         * as the email path.
         */
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_v2_landing, container, false)

        // Tracking string
        val tracking = getString(R.string.community_uuid)
        // The same community property map goes to both landing click listeners for their analytics
        // events.
        val props = mapOf("community" to tracking)
        binding.confirmButton.setOnClickListener(OnboardingV2LandingClickListener(props, this, 0))
        binding.continueButton.setOnClickListener { findNavController().safeNavigate(OnboardingV2LandingFragmentDirections.actionOnboardingLandingV2FragmentToOnboardingLoginFragment()) }
        binding.cancelButton.setOnClickListener(OnboardingV2LandingClickListener(props, this, 1))

        val tos = getString(R.string.onboarding_tos)
        val pp = getString(R.string.onboarding_pp)
        val disclaimer = getString(R.string.onboarding_login_disclaimer, tos, pp)

        // Add click handlers
        val tosStart = disclaimer.indexOf(tos)
        val tosEnd = tosStart + tos.length
        val ppStart = disclaimer.indexOf(pp)
        val ppEnd = ppStart + pp.length

        val builder = SpannableStringBuilder(disclaimer)
        // Each term gets both a URLSpan and a bold StyleSpan over the same range.
        // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the span.
        builder.setSpan(
            URLSpan("https://api.service.example/tos"),
            tosStart, tosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            tosStart, tosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            URLSpan("https://api.service.example/privacy"),
            ppStart, ppEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            ppStart, ppEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleView.text = builder
        // Without LinkMovementMethod the text view would not send taps to the URLSpans, so the
        // links would not open.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        // Use whichever of white or gray contrasts better against the primary color
        context?.let { ctx ->
            val base = ctx.getColor(R.color.colorPrimary)
            val color1 = ctx.getColor(R.color.white)
            val color2 = ctx.getColor(R.color.ogGray6)
            // On equal contrast the comparison uses >=, so white wins. For example, ratios of 4.5
            // for white and 3.0 for gray select white.
            val highlight = if (ColorUtils.calculateContrast(color1, base) >= ColorUtils.calculateContrast(color2, base)) {
                color1
            } else {
                color2
            }

            binding.messageView.setTextColor(highlight)
            binding.titleView.setTextColor(highlight)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.let {
            it.supportActionBar?.hide()
        }
        AnalyticsTracker.trackScreen("splash", null)
    }
}
