/*
 * Provides the behaviour shared by the onboarding screens. The fragment is its own TextWatcher:
 * each afterTextChanged goes to the subclass's onInputChanged, and the other two watcher callbacks
 * do nothing. onCreate registers a back-press callback that calls navigateUp, and onResume calls
 * bindInputListeners so subclasses can attach this watcher to their fields. Companion helpers show
 * an alert with only an OK button, switching to the main dispatcher first, and a warning snackbar.
 * setLogoImage picks one of two logo drawables by how strongly each colour contrasts with the
 * background.
 */
package life.ongo.android.app.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.extensions.showSnackbar
import timber.log.Timber

abstract class OnboardingBaseFragment :
    Fragment(),
    TextWatcher {

    companion object {
        suspend fun showOnboardingAlert(
            context: Context?,
            titleId: Int,
            messageId: Int
        ) {
            // When the context is null, no dialog is shown and the call returns at once.
            if (context == null) return
            // The dialog must be built on the main thread. With immediate, there is no extra
            // dispatch when the caller is already on the main thread.
            withContext(Dispatchers.Main.immediate) {
                showOnboardingAlertDialog(context, titleId, messageId)
            }
        }

        fun showWarningSnackbar(
            fragment: OnboardingBaseFragment,
            messageId: Int
        ) {
            fragment.showSnackbar(messageId, SnackbarIcon.WARNING)
        }

        /** The same alert, for a caller that holds the (possibly missing) context. */
        @JvmName("showOnboardingAlertIn")
        suspend fun Context?.showOnboardingAlert(titleId: Int, messageId: Int) =
            showOnboardingAlert(this, titleId, messageId)

        /** A dialog with the title, the message and a button that closes it. */
        fun showOnboardingAlertDialog(context: Context, titleId: Int, messageId: Int) {
            AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    fun showWarningSnackbar(messageId: Int) = showWarningSnackbar(this, messageId)

    open fun navigateUp() {
        findNavController().navigateUp()
    }

    abstract fun bindInputListeners()

    fun showSnackbar(
        messageId: Int,
        icon: SnackbarIcon
    ) {
        val message = getString(messageId)
        // If the fragment has no activity, nothing is shown. Otherwise the snackbar is placed in
        // the onboarding nav graph container, stays for 5000 ms and can be dismissed.
        activity?.showSnackbar(
            R.id.onboardingNavGraphContainer,
            message,
            false,
            icon,
            duration = 5000,
            dismissible = true
        )
    }

    fun setLogoImage(
        logoImageView: ImageView,
        bgColor: Int? = null
    ) {
        // Falls back to the application context when the fragment has none, so the colour
        // resources can still be resolved.
        val context: Context = context ?: OGApplication.appContext
        val backgroundColor = bgColor ?: ContextCompat.getColor(context, R.color.onboardingBackground)

        val poweredByOngoColor: Int = ContextCompat.getColor(context, R.color.poweredByOngo)
        val poweredByOngoDarkColor: Int = ContextCompat.getColor(context, R.color.poweredByOngo_dark)

        // Compares contrast ratios. If the light colour contrasts more with the background than
        // the dark colour does, the light logo variant is chosen. Because the test is a strict
        // greater-than, a tie picks the other drawable.
        val isLightContrast = ColorUtils.calculateContrast(poweredByOngoColor, backgroundColor) >
            ColorUtils.calculateContrast(poweredByOngoDarkColor, backgroundColor)

        logoImageView.setImageResource(
            if (isLightContrast) {
                R.drawable.powered_by_ongo_colors_light
            } else {
                R.drawable.powered_by_ongo_colors
            }
        )
    }

    abstract fun onInputChanged()

    /**
     * This is final, so subclasses react only through onInputChanged, which runs once for every
     * edit to a watched field.
     */
    final override fun afterTextChanged(s: Editable) {
        onInputChanged()
    }

    final override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as the lifecycle owner ties the callback to the fragment's lifecycle, and
        // subclasses can change the behaviour by overriding navigateUp. When there is no activity,
        // the only effect is the logged error.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            navigateUp()
        } ?: run {
            Timber.e("onBackPressedDispatcher is null")
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so bindInputListeners is called each time
        // the screen comes back to the foreground.
        bindInputListeners()
    }

    final override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
