package life.ongo.android.app.adapters.session_summary.holder

import android.view.View

import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.safeNavigate

import com.google.android.play.core.appupdate.AppUpdateManager
import life.ongo.android.app.extensions.openUrl


import life.ongo.android.app.fragments.library.ProgramResetDialogFragment
import life.ongo.android.app.fragments.library.ProgramVideoFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2CreateFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2LandingFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.ActivityElementInfoFragment
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment
import life.ongo.android.app.fragments.session.info.TextChecklistElementFragment
import life.ongo.android.app.fragments.session.info.LinkElementFragment
import life.ongo.android.app.managers.AppUpdateHandler
import androidx.appcompat.app.AlertDialog

/**
 * Shared click listener; [type] selects which action runs on [target].
 */
class ClickDispatcher (val target: Any?, val type: Int) :
    View.OnClickListener {

    /**
     * Each branch casts target to the one class it expects, without a check. If a type is paired
     * with the wrong target, the click throws ClassCastException. Any type outside 0..28 falls to
     * the else branch, which expects an AlertDialog.
     */
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val frag = target as ProgramResetDialogFragment
                frag.dismiss()
            }
            6 -> {
                (target as ProgramVideoFragment).activity?.onBackPressed()
            }
            11 -> {
                OnboardingV2CreateFragment.submitForm(target as OnboardingV2CreateFragment)
            }
            15 -> {
                val frag = target as SessionFragment
                // Null pending directions make this click a no-op.
                frag.infoAction?.let { nav ->
                    frag.findNavController().safeNavigate(nav)
                }
            }
            16 -> {
                val frag = target as ActivityElementInfoFragment
                frag.findNavController().navigateUp()
            }
            19 -> {
                val vh = target as LinkElementFragment
                val model = vh.arguments?.getString("url")
                model?.let { vh.openUrl(it) }
            }
            20 -> {
                val vh = target as TextChecklistElementFragment
                vh.host?.let {
                    (it as SessionFragment).goToNextElement()
                }
            }
            27 -> {
                // If the reference yields null, no update is completed.
                val manager = target as AppUpdateHandler
                // Installs an already downloaded in-app update
                (manager.appUpdateManagerRef.get() as AppUpdateManager?)?.apply {
                    completeUpdate()
                }
            }
            // Type 28 and the else branch both cancel an AlertDialog.
            28 -> {
                val result = target as AlertDialog
                result.cancel()
            }
            else -> {
                val result = target as AlertDialog
                result.cancel()
            }
        }
    }

}
