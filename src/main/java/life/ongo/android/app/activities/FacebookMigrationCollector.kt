/*
 * Reacts to each Facebook migration state pushed from a flow. For NEEDS_MIGRATION it links every
 * "here" in the migration message with a DeepLinkSpan and shows the text as a warning snackbar
 * with a close action. Any other state hands off to collecting the maintenance-mode state. One
 * empty snackbar reference is shared by all spans and filled once the snackbar exists.
 */
package life.ongo.android.app.activities

import android.text.SpannableString
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.snackbar.Snackbar
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.viewmodels.FacebookMigrationViewModel
import life.ongo.android.app.extensions.showSnackbar

class FacebookMigrationCollector(
    val activity: OGActivity,
) : FlowCollector<FacebookMigrationViewModel.State> {
    suspend fun showMigrationState(state: FacebookMigrationViewModel.State) {
        if (state == FacebookMigrationViewModel.State.NEEDS_MIGRATION) {
            val ref = Ref.ObjectRef<Snackbar>()
            val spannableString = SpannableString.valueOf(activity.getString(R.string.facebook_migration_message)
            )
            // Turn every "here" in the message into a link
            val matcher = Pattern.compile("here").matcher(spannableString)
            while (matcher.find()) {
                val group = matcher.group()
                spannableString.setSpan(DeepLinkSpan(activity, ref, group), matcher.start(), matcher.end(), 33)
            }
            // This is assigned last because the snackbar needs the finished, already-spanned text.
            ref.element = activity.showSnackbar(R.id.ogActivityTop, spannableString, true, SnackbarIcon.WARNING, "close", action = FacebookMigrationDismissAction(activity))
        } else {
            val stateFlow = activity.maintenanceModeViewModel.state
            val maintenanceModeCollector = MaintenanceModeCollector(activity)
            // Collecting suspends this emit until the maintenance flow ends, so the next migration
            // state waits until then.
            stateFlow.collect(maintenanceModeCollector)
        }
    }

    override suspend fun emit(value: FacebookMigrationViewModel.State) {
        showMigrationState(value)
    }
}
