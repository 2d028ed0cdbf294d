/*
 * Shows a bottom sheet dialog where the user picks one report reason and submits it. Four
 * observable flags, bound to the layout through setFragment, record the current choice, and the
 * ReportOptionClickListener instances attached to each view flip them or submit. The result goes
 * to callback, which must be set before the user submits or the choice is dropped. Callback is
 * also told of cancel and dismiss.
 */
package life.ongo.android.app.fragments.community

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.CommunityFragmentBaseBinding

class CommunityReportSheet : DialogFragment() {

    companion object {}

    lateinit var binding: CommunityFragmentBaseBinding
    var callback: CommunityOptionsDialog? = null
    @JvmField val reportOffensive = ObservableField(false)
    @JvmField val reportInappropriate = ObservableField(false)
    @JvmField val reportSpam = ObservableField(false)
    @JvmField val reportOther = ObservableField(false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the dialog so the dialog uses this
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogSheet)
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside do not close the sheet. The window spans the screen width at its
            // content height and sits at the bottom.
            setCanceledOnTouchOutside(false)
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_community_report, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout access to the flags so their changes show without manual view updates.
        binding.setFragment(this@CommunityReportSheet)

        // Action codes 0 to 5 are matched in ReportOptionClickListener: 0 closes, 1 to 4 choose a
        // reason, and 5 submits.
        binding.avatarImage.setOnClickListener(ReportOptionClickListener(this, 0))
        binding.offensiveOption.setOnClickListener(ReportOptionClickListener(this, 1))
        binding.inappropriateOption.setOnClickListener(ReportOptionClickListener(this, 2))
        binding.spamOption.setOnClickListener(ReportOptionClickListener(this, 3))
        binding.otherOption.setOnClickListener(ReportOptionClickListener(this, 4))
        binding.submitText.setOnClickListener(ReportOptionClickListener(this, 5))

    }

    /**
     * Clears every flag so that choosing a reason leaves at most one set.
     */
    fun resetReportOptions() {
        reportOffensive.set(false)
        reportInappropriate.set(false)
        reportSpam.set(false)
        reportOther.set(false)
    }

    /**
     * Cancelling also ends in onDismiss, so callback.dismiss can run twice. With
     * CommunityReportCallback as callback, the second call only sets reportDialog to null again.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        callback?.dismiss()
        super.onDismiss(dialog)
    }
}
