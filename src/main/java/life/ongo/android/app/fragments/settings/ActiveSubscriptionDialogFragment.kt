/*
 * Shows a dialog inflated from the active-subscription layout, gives its window a rounded
 * background in the app's background colour, and wires the button and the image to click
 * listeners. Each listener gets this fragment and its own integer. The binding is only assigned in
 * onCreateView, so reading it before that call throws.
 */
package life.ongo.android.app.fragments.settings

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ImageButtonBinding
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.extensions.fill

class ActiveSubscriptionDialogFragment : DialogFragment() {
    lateinit var binding: ImageButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_active_subscription, container, false)
        val dialogBackgroundColor =
            binding.root.context.getColor(R.color.og_background)

        val cornerRadius = dpToPx(8f, binding.root.context)

        // Rounded background in the dialog's colour
        dialog?.window?.let {
            it.setBackgroundDrawable(
                GradientDrawable().apply {
                    this.fill(dialogBackgroundColor, cornerRadius)
                },
            )
        }

        binding.button.setOnClickListener(
            SubscriptionDialogClickListener(
                this,
                DialogFragment.STYLE_NORMAL
            )
        )
        binding.image.setOnClickListener(
            SubscriptionDialogClickListener(
                this,
                1
            )
        )
        return binding.root
    }

    companion object {
        /**
         * Holds the same value that is passed with the button's listener.
         */
        const val DEFAULT_VALUE: Int = DialogFragment.STYLE_NORMAL
    }
}
