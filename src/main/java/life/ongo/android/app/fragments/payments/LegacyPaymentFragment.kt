/*
 * Presents a subscription paywall that works with a shared payment manager, records analytics at
 * each stage, and sends the user out of the flow when finished. onCreateView inflates the layout,
 * takes the auth helper and payment manager from the application component, and reads the paywall
 * context from the navigation arguments. It then registers the fragment as the manager's listener
 * and watches the manager's processing state and product stream. onResume and onPause toggle the
 * host activity's bottom navigation unless the arguments override it, and onStop clears the
 * listener. Both the close button and a completed purchase leave through exitPaymentFlow, which
 * branches on the onboarding context.
 */
package life.ongo.android.app.fragments.payments

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.PaymentsFragmentBinding
import com.android.billingclient.api.SkuDetails
import colors.ensureContrast
import java.time.Period
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.ManagerListener
import life.ongo.android.app.managers.PaymentException
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.utils.AuthUtil
import logging.AppLogHolder

class LegacyPaymentFragment : Fragment(), ManagerListener {

    companion object {
        /** The class's stability marker, which LegacyPaymentObserver reads. */
        @JvmField
        val stability = 0

        // Onboarding continues into the main activity; otherwise pop the paywall and follow the requested direction.
        private fun exitPaymentFlow(fragment: LegacyPaymentFragment) {
            // paywallContext is only set in onCreateView; before that it holds UNKNOWN, which
            // takes the navigation branch below.
            val paywallContext = fragment.paywallContext

            if (paywallContext == PaywallContext.ONBOARDING) {
                // Onboarding starts OGActivity and finishes the current activity; the return keeps
                // the nav controller from also being used on a finishing activity.
                val activityIntent = Intent(fragment.context, OGActivity::class.java)
                fragment.startActivity(activityIntent)
                fragment.activity?.finish()
                return
            }

            fragment.navArgs.apply {
                // The paywall is popped first, so an optional direction is navigated from the
                // previous destination; with no direction the user simply goes back.
                fragment.findNavController().navigateUp()
                direction?.let {
                    fragment.findNavController().navigate(it)
                }
            }

        }
    }

    private val navArgs by navArgs<PaymentFragmentArgs>()

    /**
     * Stays true when no action bar exists, because onViewCreated treats a missing bar as showing.
     */
    private var actionBarWasShowing = true
    private var paywallContext: PaywallContext = PaywallContext.UNKNOWN

    private lateinit var binding: PaymentsFragmentBinding
    private lateinit var authUtil: AuthUtil
    private lateinit var paymentManager: OGPaymentManager

    /**
     * Only pops the paywall; unlike subscriptionSuccessful it sends no purchase event and does not
     * try auto-login.
     */
    override fun onComplete() {
        findNavController().navigateUp()
    }

    override fun onCancel() {}

    override fun onError(prompt: String) {
        // Builds the dialog on the main thread whatever thread calls onError; requireContext
        // throws once the fragment is detached, and that case is only logged.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.error)
                    setMessage(prompt)
                    setPositiveButton(R.string.ok, null)
                }.show()
            } catch (e: Exception) {
                AppLogHolder.e()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false)

        OGApplication.ogComponent.let { params ->
            authUtil = params.viewModelFactoryProvider.get()
            // The cast throws ClassCastException if the provider returns any other manager type.
            paymentManager = params.accountManagerProvider.get() as OGPaymentManager
        }

        // Must run before the close button or the analytics calls read paywallContext.
        paywallContext = PaywallContext.fromValue(navArgs.context)

        binding.paymentsFragmentCloseButton.setOnClickListener {
            exitPaymentFlow(this)
        }

        val ctx = requireContext()
        val primaryColor = requireContext().getColor(R.color.colorPrimary)

        val white50aColor = ContextCompat.getColor(ctx, R.color.white_50a)
        val gray50aColor = ContextCompat.getColor(ctx, R.color.ogGray6_50a)

        val accessibleWhite50aColor = white50aColor.ensureContrast(primaryColor)
        val accessibleGray50aColor = gray50aColor.ensureContrast(primaryColor)

        // This registration is cleared again in onStop.
        paymentManager.listener = this
        // Bound to viewLifecycleOwner, so observation ends when the view is destroyed, not the
        // fragment.
        paymentManager.processingState.observe(viewLifecycleOwner, LegacyPaymentObserver())

        lifecycleScope.launch {
            @Suppress("EXPERIMENTAL_API_USAGE")
            paymentManager.availableProducts
                .catch { e ->
                    if (e is PaymentException) {
                        binding.paymentsFragmentErrorContainer.visibility = View.VISIBLE
                        binding.paymentsFragmentSubscribeButton.visibility = View.GONE

                        binding.paymentsFragmentErrorMessage.apply {
                            setText(e.msgStrId)
                            // Lets links inside the error text respond to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else {
                        AppLogHolder.e()
                    }
                }.collect {

                }
        }

        return binding.root
    }

    private fun onPurchasePressed(plan: SkuDetails) {
        lifecycleScope.launch {
            paymentManager.launchBillingFlow(requireActivity(), plan)
        }
    }

    private fun subscriptionSuccessful(purchasedPlan: SkuDetails) {
        lifecycleScope.launch {
            try {
                // If auto-login throws, the analytics event and the exit are both skipped and the
                // exception is logged.
                authUtil.attemptAutoLogin()

                val isTrial = purchasedPlan.freeTrialPeriod != ""
                val period = Period.parse(purchasedPlan.subscriptionPeriod)
                // subscriptionPeriod is parsed as an ISO-8601 period. For example, "P1Y" gives 12
                // and "P3M" gives 3, while a weekly "P1W" gives 0 because days are ignored.
                val months = period.years * 12 + period.months

                AnalyticsTracker.trackEvent(
                    "paywall-purchase-complete",
                    mapOf(
                        "context" to paywallContext.context,

                        "planIdentifier" to purchasedPlan.sku,
                        "plan" to purchasedPlan.title,
                        "durationInMonths" to months,
                        "isFreeTrial" to isTrial,
                    )
                )

                // Runs only after tracking, so the event is sent before the fragment navigates
                // away.
                exitPaymentFlow(this@LegacyPaymentFragment)
            } catch (e: Exception) {
                AppLogHolder.e()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        val activity = (activity as? OGActivity)

        // Restores the bottom navigation that onResume hid, using the same overrideTabBar check.
        if (!navArgs.overrideTabBar && activity != null) {
            activity.setBottomNavigationVisible(true)
        }

        if (actionBarWasShowing && activity != null) {
            activity.setToolbarContainerVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Hides the bottom navigation while the paywall is in the foreground, unless the arguments
        // ask to leave it alone.
        if (!navArgs.overrideTabBar) {
            val activity = (activity as? OGActivity)
            if (activity != null) {
                activity.setBottomNavigationVisible(false)
            }
        }

        // Sent on every resume, so coming back from the background counts as another presentation.
        AnalyticsTracker.trackEvent(
            "paywall-presented",
            mapOf("context" to paywallContext.context)
        )
    }

    override fun onStop() {
        super.onStop()
        paymentManager.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as? OGActivity)?.actionBar
        // Captured before hide() so the earlier visibility is remembered.
        actionBarWasShowing = actionBar?.isShowing ?: true

        actionBar?.hide()

        // Sent on each view creation in the onboarding context, including after the view is
        // recreated.
        if (paywallContext == PaywallContext.ONBOARDING) {
            AnalyticsTracker.trackEvent("initial-present-onboarding-paywall", null)
        }

        AnalyticsTracker.trackScreen(
            "paywall",
            mapOf("context" to paywallContext.context)
        )
    }
}
