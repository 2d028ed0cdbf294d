/*
 * Shows a paywall that lists purchasable plans, keeps the chosen plan and the subscribe button
 * label in step with the view model, and starts a purchase or leaves the screen. Plan data comes
 * from the view model's purchase flow and LiveData, while the outcome of a purchase comes back
 * through the ManagerListener callbacks once the fragment registers itself with the payment
 * manager. The init block's coroutine runs only after the fragment is started, so it relies on
 * onCreateView having already set viewModel, authenUtil and binding. closePaywall decides where
 * the user goes next, depending on the paywall context and an optional navigation direction.
 */
package life.ongo.android.app.fragments.payments

import android.text.SpannableStringBuilder
import util.DimensionUtils
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.decor.SpacingItemDecoration
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.PaymentsFragmentBinding
import colors.contrastColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.showErrorDialog
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.ManagerListener
import life.ongo.android.app.managers.PaymentException
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.PaymentViewModel
import logging.AppLogHolder
import java.time.Period
import java.util.regex.Pattern

class PaymentFragment : Fragment(), ManagerListener {

    lateinit var binding : PaymentsFragmentBinding
    /**
     * Stays null until the purchase flow emits plans, so the selection observer skips updating it
     * before then.
     */
    private var adapter : PaymentPlanAdapter? = null
    private lateinit var viewModel : PaymentViewModel
    private lateinit var authenUtil : AuthUtil

    private val args : PaymentFragmentArgs by navArgs()

    /**
     * Works this out from the navigation argument on every call instead of caching it.
     */
    fun currentContext() = PaywallContext.fromValue(args.context)

    init {
        lifecycleScope.launchWhenStarted {
            // collect suspends this coroutine, so the two observers below are attached only once
            // this flow completes or fails.
            viewModel.purchaseStateFlow
                .catch { cause ->
                    if (cause is PaymentException) {
                        binding.paymentsFragmentErrorContainer.visibility = View.VISIBLE
                        binding.paymentsFragmentSubscribeButton.visibility = View.GONE

                        binding.paymentsFragmentErrorMessage.setText(cause.msgStrId)
                        binding.paymentsFragmentErrorMessage.movementMethod = LinkMovementMethod.getInstance()

                        binding.paymentsFragmentProgressBar.visibility = View.GONE
                    } else {
                        AppLogHolder.e()
                    }
                }.collect {
                    binding.paymentsFragmentProgressBar.visibility = View.GONE
                    // One row per plan the store sells; the community's default plan starts selected.
                    adapter = PaymentPlanAdapter(it, viewModel)
                    binding.paymentsFragmentPlansList.adapter = adapter
                    // A pair's first item carries the isDefault flag and its second is the plan.
                    // The first default plan found is passed to selectPlan, and that change
                    // reaches the observer below.
                    it.firstOrNull { pair -> pair.first.isDefault == true }?.let { pair -> viewModel.selectPlan(pair.second) }
                }

            viewModel.selectedSkuState.observe(viewLifecycleOwner, { plan ->
                val planPosition = adapter?.dataset?.map { pair -> pair.second }?.indexOf(plan) ?: -1

                adapter?.apply {
                    selectedPosition = planPosition
                    notifyDataSetChanged()
                }

                // freeTrialPeriod is parsed as an ISO-8601 period. For example, "P7D" gives 7 days
                // and the label "Start your 7-day free trial", but "P1M" gives 0 days and falls
                // through to the subscribe or purchase label.
                plan?.freeTrialPeriod?.let { trialPeriod ->
                    val period = try {
                        Period.parse(trialPeriod)
                    } catch (e : Exception) {
                        AppLogHolder.e()
                        null
                    }

                    if (period != null && period.days > 0 && viewModel.isPlanAvailable(plan)) {
                        binding.paymentsFragmentSubscribeButton.text = "Start your ${period.days}-day free trial"
                    } else {
                        // An owned plan shows the subscribe text and any other plan shows the
                        // purchase text. A plan with no trial period leaves the button label
                        // unchanged.
                        binding.paymentsFragmentSubscribeButton.setText(if (viewModel.isPlanOwned(plan)) {
                            R.string.payments_screen_subscribe
                        } else {
                            R.string.payments_screen_purchase
                        })
                    }
                }
            })

            viewModel.disclaimerText.observe(viewLifecycleOwner) { disclaimer ->
                binding.paymentsFragmentPaymentDisclaimer.apply {
                    val styledText = SpannableStringBuilder(disclaimer!!)
                    // Each occurrence of the localized link text in the disclaimer becomes a link
                    // span.
                    addLinks(styledText, disclaimer, getString(R.string.onboarding_pp), "https://legal.example/privacy")
                    addLinks(styledText, disclaimer, getString(R.string.onboarding_tos), "https://legal.example/tos")
                    setText(styledText)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Also used by the close button, membership check and purchase completion, so every exit from
     * the paywall follows the same rules.
     */
    companion object {

        fun closePaywall(fragment: PaymentFragment) {
            // Onboarding opens the main activity and finishes the current one instead of popping
            // back.
            if (fragment.currentContext() == PaywallContext.ONBOARDING) {
                fragment.startActivity(Intent(fragment.context, OGActivity::class.java))
                fragment.activity?.finish()
            } else{
                // The optional direction is read before the pop, then navigated to so the user
                // goes on to where the paywall interrupted them.
                val action = fragment.args.direction
                fragment.findNavController().popBackStack()
                action?.let { direction ->
                    fragment.findNavController().navigate(direction)
                }
            }
        }
    }

    private fun addLinks(styledText: SpannableStringBuilder, rawText: String, linkText: String, url: String) {
        // linkText is compiled as a regular expression, so every match gets its own span. For
        // example, a disclaimer naming the privacy policy twice gets two spans.
        val matcher = Pattern.compile(linkText).matcher(rawText)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            styledText.setSpan(PaymentLinkSpan(this, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCancel() {
        // Brings back the button that was hidden when the purchase flow started.
        binding.paymentsFragmentSubscribeButton.visibility = View.VISIBLE
    }

    override fun onError(prompt: String) {
        // The failure event is tracked only when a plan is selected. The dialog is launched in a
        // coroutine while the button and spinner are reset at once.
        viewModel.currentSku?.let { sku ->
            AnalyticsTracker.trackEvent("paywall-purchase-fail", viewModel.buildAnalyticsParams(sku))
        }
        lifecycleScope.launch {
            prompt.let { message ->
                showErrorDialog(getString(R.string.error), message)
            }
        }

        binding.paymentsFragmentSubscribeButton.visibility = View.VISIBLE
        binding.paymentsFragmentProgressBar.visibility = View.GONE
    }

    override fun onComplete() {
        // With no selected plan there is nothing to record, so the paywall just pops back.
        val purchasedPlan = viewModel.currentSku ?: run {
            lifecycleScope.launch { findNavController().popBackStack() }
            return
        }

        lifecycleScope.launch {
            // Logging catches any exception from tracking or closing instead of letting it crash
            // the coroutine.
            try {
                AnalyticsTracker.trackEvent("paywall-purchase-complete", viewModel.buildAnalyticsParams(purchasedPlan))
                closePaywall(this@PaymentFragment)
            } catch (e : Exception) {
                AppLogHolder.e()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model and membership helper come from the application component here, before
        // anything in the init block's coroutine can run.
        OGApplication.ogComponent.also { component ->
            viewModel = component.accountStateProvider.get() as PaymentViewModel
            authenUtil = component.viewModelFactoryProvider.get()
        }

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment,
            container,
            false
        )

        binding.paymentsFragmentPlansList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@PaymentFragment.context)

            // The spacing decoration is added only when none is attached. Its spacing is 8 dp, or
            // 0 when there is no context.
            if (itemDecorationCount < 1) {
                addItemDecoration(SpacingItemDecoration(
                    this@PaymentFragment.context?.let { fragmentContext ->
                        DimensionUtils.dpToPx(8, fragmentContext)
                    } ?: 0, 1
                ))
            }
        }

        binding.paymentsFragmentCloseButton.setOnClickListener { closePaywall(this) }
        binding.paymentsFragmentSubscribeButton.setOnClickListener {
            // Clears any earlier error and shows the spinner before the membership check.
            binding.paymentsFragmentErrorContainer.visibility = View.GONE
            binding.paymentsFragmentProgressBar.visibility = View.VISIBLE

            // Members leave the paywall; everyone else starts the purchase flow for the selected plan.
            lifecycleScope.launch {
                if (authenUtil.checkMemberShip()) {
                    withContext(Dispatchers.Main) {
                        closePaywall(this@PaymentFragment)
                    }
                } else if (viewModel.currentSku != null && viewModel.paymentManager.processingState.value != true) {
                    activity?.let {
                        viewModel.startPurchaseFlow(requireActivity())
                        withContext(Dispatchers.Main) {
                            binding.paymentsFragmentSubscribeButton.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Sends the purchase callbacks to this fragment. onDestroyView removes it again.
        viewModel.paymentManager.listener = this

        val rootContext = binding.root.context
        val primary = ContextCompat.getColor(rootContext, R.color.colorPrimary)
        // Text colors are chosen by contrastColor against the primary color, with ogGray6 as the
        // alternative to white.
        val white = contrastColor(rootContext!!, primary, R.color.white, R.color.ogGray6)
        val white40a = contrastColor(rootContext, primary, R.color.white_40a, R.color.ogGray6)

        binding.paymentsFragmentHeading.setTextColor(white)
        binding.paymentsFragmentTitle.setTextColor(white)
        binding.paymentsFragmentPaymentDisclaimer.setTextColor(white40a)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.paymentManager.listener = null

        // The bottom navigation is shown again unless the arguments ask to leave it as it was.
        if (!args.overrideTabBar) {
            (activity as? OGActivity)?.setBottomNavigationVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.also { activity ->
            activity.actionBar?.isShowing
            // The paywall hides the toolbar container and bottom navigation while it is on screen.
            activity.setToolbarContainerVisible(false)
            activity.setBottomNavigationVisible(false)

            viewModel.paywallContext = currentContext()
            val contextMap = mapOf("context" to currentContext().context)

            // Onboarding records its own presentation event with no parameters. Other contexts
            // record a generic event tagged with the context, and both record the screen view.
            if (currentContext() == PaywallContext.ONBOARDING) {
                AnalyticsTracker.trackEvent("initial-present-onboarding-paywall", null)
            } else {
                AnalyticsTracker.trackEvent("paywall-presented", contextMap)
            }

            AnalyticsTracker.trackScreen("paywall", contextMap)
        }
    }
}
