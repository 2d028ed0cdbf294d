/*
 * Shows the start screen of a run node. onStart loads a blurred cover from the optional coverUrl
 * argument and gives two buttons a RunTypeClickListener: 0 for treadmill and 1 for running. The
 * listener launches the run tracker through runTrackerLauncher. The launcher is registered in a
 * property initializer, which AndroidX requires before the fragment is created. Its result goes to
 * SessionResultCallback with type 0, which advances the session only on RESULT_OK.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.FragmentRunTrackerStartBinding as y_2
import com.google.android.material.button.MaterialButton
import previews.BlurredPreviewHolder

/**
 * Handles the start screen for a running or treadmill run
 */
class RunTrackerStartFragment : ImmersiveSessionBaseFragment(), BlurredPreviewHolder {
    lateinit var binding: y_2

    /**
     * Launcher which picks up whether run was completed successfully or not
     */
    val runTrackerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SessionResultCallback(this, 0)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = y_2.i(inflater, null)
        return binding.c as ConstraintLayout
    }

    override val blurredPreview: AppCompatImageView get() {
        return binding.d as AppCompatImageView
    }

    /**
     * setOnClickListener replaces the previous listener, so setting both on every start does not
     * stack them.
     */
    override fun onStart() {
        super.onStart()

        val coverUrl = arguments?.getString("coverUrl")
        if (coverUrl != null) {
            loadBlurredPreview(coverUrl)
        }

        (binding.f as MaterialButton).setOnClickListener(
            RunTypeClickListener(this, 0)
        )

        (binding.g as MaterialButton).setOnClickListener(
            RunTypeClickListener(this, 1)
        )
    }

    companion object
}
