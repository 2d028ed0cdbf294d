/*
 * Shows a bottom-sheet dialog offering to create an account for the email that was entered. The
 * user's view model supplies that email, and it is inserted in bold between two body strings. The
 * primary button goes to account creation. The close and secondary buttons share one listener that
 * dismisses the dialog.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ButtonBarBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.OnboardingV2ViewModel

class OnboardingV2NewAccountDialogFragment : DialogFragment() {
    lateinit var binding: ButtonBarBinding

    lateinit var viewModel: OnboardingV2ViewModel

    // Tracking string
    val eventProps by lazy {
        val tracking = getString(R.string.community_uuid)
        mapOf("community" to tracking)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog is built with the
        // bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if the factory returns any other view model type.
        viewModel = OGApplication.ogComponent.userViewModelFactory.get() as OnboardingV2ViewModel

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_onboarding_v2_create, container, false)

        // Bind single click callbacks
        val sharedSinglePress = OnboardingV2NewAccountClickListener(this, 0)
        binding.primaryButton.setOnClickListener(sharedSinglePress)

        // One listener instance serves both the close and secondary buttons, so both log the same
        // event and dismiss.
        val closeClick = OnboardingV2NewAccountClickListener(this, 1)
        binding.closeButton.setOnClickListener(closeClick)
        binding.secondaryButton.setOnClickListener(closeClick)

        // User email interpolation
        val sb = SpannableStringBuilder(getString(R.string.onboarding_v2_dialog_new_account_body_1))
        // Recording the length before the append makes the bold span cover exactly the email. For
        // example, a 10-character first body and a 5-character email give bold over 10 to 15.
        val start = sb.length
        sb.append(viewModel.pendingEmail)
        sb.setSpan(StyleSpan(Typeface.BOLD), start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The span's end is exclusive, so the second body string appended after it stays unbolded.
        sb.append(getString(R.string.onboarding_v2_dialog_new_account_body_2))
        binding.titleText.text = sb

        return binding.root
    }
}
