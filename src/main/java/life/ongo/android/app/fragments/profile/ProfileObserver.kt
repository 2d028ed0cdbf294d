/*
 * Reacts to the profile screen's observed values and pushes each one into the fragment's adapter,
 * views or snackbars. One class serves several observations, and the type given at construction
 * fixes which cast and branch onChanged uses. Each instance must therefore be registered only on
 * the kind of value its type expects, or the cast fails.
 */
package life.ongo.android.app.fragments.profile

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.paging.PagedList
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.services.retrofit.UserProfileResponse
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

class ProfileObserver(
    private val fragment: ProfileFragment,
    private val type: Int
) : Observer<Any?> {

    // type selects which of the fragment's observed values this instance handles
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Null responses are ignored. A non-null one replaces the adapter's profile and
                // rebinds positions 0 and 1 (start 0, count 2). It then sets the action bar title
                // to the user's full name and shows the list.
                val profileResponse = t as UserProfileResponse?
                if (profileResponse != null) {
                    fragment.adapter.profileResponse = profileResponse
                    fragment.adapter.notifyItemRangeChanged(
                        0,
                        2
                    )

                    (fragment.activity as? OGActivity)?.supportActionBar?.title = profileResponse.user.fullName
                    fragment.binding.listRecycler.visibility = View.VISIBLE
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val item = t as PagedList<OGProfileTimelineItem>
                fragment.adapter.updateItem(item)
            }
            2 -> {
                // The boolean goes straight into the swipe refresh spinner: true shows it and
                // false hides it. A null value throws here, because the cast is non-nullable.
                val isError = t as Boolean
                fragment.binding.swipeRefresh.isRefreshing = isError
            }
            3 -> {
                // Report outcome: null shows nothing, true shows the report success message and
                // false the generic error message. Each message gets a matching icon on a snackbar
                // anchored to the top view.
                val isSuccess = t as Boolean?
                if (isSuccess != null) {
                    val message = if (isSuccess) {
                        Pair(R.string.profile_snackbar_report_success, SnackbarIcon.SUCCESS)
                    } else {
                        Pair(R.string.profile_help_error_title, SnackbarIcon.FAILURE)
                    }

                    (fragment.activity as? OGActivity)?.let {
                        it.showSnackbar(
                            R.id.ogActivityTop,
                            fragment.getString(message.first),
                            false,
                            message.second
                        )
                    }
                }
            }
            else -> {
                // Block outcome: only a pair whose second value is true counts as success, and it
                // pops the fragment off the back stack before the snackbar. A null pair or a false
                // value shows the error message.
                val pair = t as Pair<String, Boolean>?

                if (pair != null && pair.second) {
                    fragment.findNavController().popBackStack()
                }

                // The back stack pop above happens even when the activity is not an OGActivity,
                // and in that case no snackbar is shown.
                val activity = fragment.activity as? OGActivity ?: return

                val message = if (pair != null && pair.second) {
                    fragment.getString(R.string.profile_snackbar_block_success) to SnackbarIcon.SUCCESS
                } else {
                    fragment.getString(R.string.profile_help_error_title) to SnackbarIcon.FAILURE
                }

                activity.showSnackbar(
                    R.id.ogActivityTop,
                    message.first,
                    false,
                    message.second
                )
            }
        }
    }
}
