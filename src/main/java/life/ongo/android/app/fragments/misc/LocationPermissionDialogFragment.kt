/*
 * Shows a dialog that asks for fine location permission, on a rounded dark background, with its
 * two buttons handed to outside click listeners. Each time the dialog resumes it sizes itself to
 * the screen width minus a margin and checks the permission again. If the permission is already
 * granted it closes itself. If the user denied it and a rationale should be shown, it switches to
 * the denied texts and a settings button. A later activity result with request code 123 starts
 * tracking on the host activity and marks the shared RunTrackerState2 as running, but only once
 * the permission is actually granted.
 */
package life.ongo.android.app.fragments.misc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.DialogBaseBinding
import util.DimensionUtils
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.adapters.home.holder.HomeActionClickListener as HomeCardClickListener
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import life.ongo.android.app.viewmodels.RunTrackerState2
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.extensions.fill

/**
 * Dialog used for location permission
 */
class LocationPermissionDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; onResume reads it, so onCreateView must run first, which the fragment
     * lifecycle ensures.
     */
    lateinit var binding: DialogBaseBinding
    /**
     * Taken from the stateless provider with an unchecked cast, so a provider that returns another
     * type throws ClassCastException in onCreateView.
     */
    lateinit var viewModel: RunTrackerState2

    companion object {
        /**
         * Boolean argument key that is forwarded to the secondary button's listener.
         */
        const val DIALOG_ARG_PERMISSION_DENIED = "Arg : Open Setting"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.statelessProvider.get() as RunTrackerState2

        // A missing arguments bundle and a missing key both give false.
        val openSetting = arguments?.getBoolean(DIALOG_ARG_PERMISSION_DENIED) ?: false

        // attachToRoot is false because the DialogFragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission_location,
                container,
                false)
        // Without a context the default window background stays; otherwise it is replaced by a
        // filled gradient with 8dp rounded corners.
        context?.apply {
            val backgroundColor = getColor(R.color.og_dark_background_elevation_3)
            val cornerRadius = dpToPx(8f, this)
            dialog?.window?.apply {
                val gradient = GradientDrawable()
                gradient.fill(backgroundColor, cornerRadius)
                setBackgroundDrawable(gradient)
            }
        }
        // The click behaviour lives in ClickDispatcher, which gets this fragment and the code 8.
        binding.primaryButton.setOnClickListener(ClickDispatcher(this, 8))
        // Passing openSetting lets the listener know whether the dialog was opened for an already
        // denied permission.
        binding.secondaryButton.setOnClickListener(HomeCardClickListener(1, this, openSetting))
        return binding.root
    }

    /**
     * Runs again whenever the dialog comes back to the foreground, for example after returning
     * from another screen, so the permission state is rechecked each time.
     */
    override fun onResume() {
        super.onResume()

        val size = Point()
        dialog?.window?.windowManager?.
                defaultDisplay?.
                getSize(size)

        // keep a horizontal margin on both sides of the dialog
        val targetWidth = size.x - (context?.let {
            // Without a context the margin is 0 and the dialog spans the full display width.
            DimensionUtils.dpToPx(32, it)
        } ?: 0) * 2

        // Example: if 32dp converts to 84px, a 1080px wide display gives 1080 - 84 * 2 = 912px;
        // the height wraps the content.
        dialog?.window?.setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        activity?.let {
            val permissionCheck = ContextCompat
                    .checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)

            // location permission is already granted
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // dismiss() does not leave the method, but the check below also needs
                // PERMISSION_DENIED, so a granted permission never changes the texts.
                dismiss()
            }
            // Android returns true here when the user has denied the permission before without
            // choosing not to be asked again; in every other case the layout's default texts stay.
            if (ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION)
                    && permissionCheck == PackageManager.PERMISSION_DENIED) {
                binding.titleText.setText(R.string.dialog_permission_location_denied_title)
                binding.messageText.setText(R.string.dialog_permission_location_denied_message)
                binding.secondaryButton.setText(R.string.dialog_permission_location_button_setting)
                return
            }
        }
    }

    /**
     * The permission is checked again directly; the result code and the data intent are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = context ?: return
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionGranted = permission  == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            // Only request code 123 is handled; other codes do nothing.
            123 -> {
                if (permissionGranted) {
                    (activity as? RunTrackerActivity)?.startTrackerService()
                    // postValue delivers to observers later on the main thread, while running is
                    // set at once; the tracker service is started before either.
                    viewModel.runningState.postValue(true)
                    viewModel.running = true

                    // If the permission is still missing, the dialog stays open and the next
                    // onResume updates its texts.
                    dismiss()
                }
            }
        }
    }

}
