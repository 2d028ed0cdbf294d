/*
 * Reacts to ViewPager2 page selection in one of three ways, chosen by the type code given at
 * construction: it passes the position to a lambda, refreshes a session screen, or recolours page
 * titles in a counter screen. The target is stored as Any and cast only when a page is selected,
 * so a target that does not match its type fails at that point with a ClassCastException. On the
 * session screen the position is first written to the view model and to saved progress. It then
 * drives the progress animation, the set metadata lookup and the info action.
 */
package app.session.callbacks

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import anim.ProgressBarAnimation

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R



import life.ongo.android.app.fragments.session.ActionSessionFragmentToActivityElementInfoFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.CounterElementFragment

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeCallback

class PageChangeHandler : PageChangeCallback {
    // Selects which behaviour this callback performs on the target object.
    val type: Int
    /**
     * Holds a lambda, a SessionFragment or a CounterElementFragment, depending on type; nothing
     * checks this at construction.
     */
    val target: Any

    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    override fun onPageSelected(position: Int) {
        // Only Block and Scheduled have their own branches; every other code, including 0, 1 and
        // 3, takes the counter branch.
        when (type) {
            Block -> (target as Function1<Int, Unit>).invoke(position)
            Scheduled -> {
                val fragment = target as SessionFragment
                fragment.viewModel.itemCount = position
                fragment.sessionManager.saveSessionProgress(position)
                val fromDegrees = fragment.viewIndicator.progress.toFloat()
                // Each page is worth 100 progress units, so selecting position 2 animates from the
                // current value to 300 over 300 ms.
                val toDegrees = (position + 1) * 100f
                val anim: Animation = ProgressBarAnimation(
                    fragment.viewIndicator, fromDegrees,
                    toDegrees
                )
                anim.duration = 300
                fragment.viewIndicator.startAnimation(anim)

                // Shadows position with the value stored just above, so both hold the same index.
                val position = fragment.viewModel.itemCount
                val graphTraversal = fragment.sessionManager.sessionGraph.getGraphTraversal()
                // An index outside the traversal gives a null id, and getOrNull likewise gives
                // null metadata, so the later values fall back to their defaults rather than
                // throwing.
                val id = if (position in graphTraversal.indices) graphTraversal[position] else null
                val metadata = fragment.sessionManager.sessionGraph.getGraphMetaData().getOrNull(position)
                // A blank title counts as absent for visibility, while setTitleText keeps the raw
                // value for the text itself.
                val setTitle = metadata?.setTitle?.takeIf { it.isNotBlank() }
                val setTitleText = metadata?.setTitle
                val currentRound = metadata?.setCurrentRound ?: -1
                val maxRounds = metadata?.setMaxRounds ?: -1

                // Rounds show only when both numbers are positive; for example 2 and 5 give "2 of
                // 5", while missing metadata yields -1 and no text.
                val roundText = if (currentRound > 0 && maxRounds > 0) {
                    "$currentRound of $maxRounds"
                } else {
                    null
                }

                val activityElement = fragment.sessionManager.elements.orEmpty().firstOrNull { it.objectId == id }
                val infoObjectId = activityElement?.activityTemplates?.firstOrNull()?.objectId ?: ""
                val infoTitle = activityElement?.infoTitle ?: ""
                val infoDescription = activityElement?.infoDescription ?: ""
                val infoMediaType = activityElement?.content?.infoMediaType
                val infoImageUrl = activityElement?.infoResourceFile?.imageUrl
                val infoVideoUrl = activityElement?.infoResourceFile?.streamUrl
                val infoImageUri = activityElement?.infoResourceFile?.thumbnailUrl
                // Photo media use the local file and any other media type uses the download URL;
                // without an element the value is null.
                val infoVideoUri = when {
                    infoMediaType == "photo" -> activityElement?.infoResourceFile?.localUrl
                    activityElement != null -> activityElement.infoResourceFile?.downloadUrl
                    else -> null
                }
                // A stopwatch element offers info even when its title and description are empty.
                val hasInfo = infoTitle.isNotBlank() || infoDescription.isNotBlank() || activityElement?.type == "og.stopwatch"
                if (hasInfo) {
                    fragment.infoAction = ActionSessionFragmentToActivityElementInfoFragment(
                        infoObjectId,
                        infoTitle,
                        infoDescription,
                        activityElement?.title ?: "",
                        infoMediaType ?: "",
                        infoImageUrl,
                        infoVideoUrl,
                        infoVideoUri,
                        infoImageUri
                    )
                } else {
                    // Cleared so that the action from a previously selected page does not carry
                    // over.
                    fragment.infoAction = null
                }

                // INVISIBLE keeps the title's layout space, while the other views use GONE and
                // collapse.
                fragment.viewSetTextView.visibility = if (setTitle != null) View.VISIBLE else View.INVISIBLE
                fragment.viewSetRoundsTextView.visibility = if (!roundText.isNullOrBlank()) View.VISIBLE else View.GONE
                fragment.viewInfoImageButton.visibility = if (hasInfo) View.VISIBLE else View.GONE
                // The overlay stays visible if either the title or the info button needs it.
                fragment.viewSetOverlay.visibility = if (setTitle != null || hasInfo) View.VISIBLE else View.GONE
                // The default title is looked up but not applied; the raw set title is shown.
                if (setTitleText == null) {
                    fragment.getString(R.string.session_set_default)
                }
                fragment.viewSetTextView.text = setTitleText
                fragment.viewSetRoundsTextView.text = roundText
            }
            else -> {
                val fragment = target as CounterElementFragment
                // Grays the previously highlighted title before the new one is whitened; on the
                // first selection there is none.
                if (fragment.titleView != null) fragment.titleView!!.setTextColor(
                    fragment.grayColor
                )
                // Page titles are found by a tag equal to their position.
                val titleView = fragment.viewPager.findViewWithTag<TextView>(position)
                titleView.setTextColor(fragment.whiteColor)
                // Kept so the next selection can reset it to gray.
                fragment.titleView = titleView
            }
        }
    }

    /**
     * These are private, so callers pass the raw integers; 2 and 4 select the lambda and session
     * branches.
     */
    companion object {
        private const val Recycler = 0
        private const val Callback = 1
        private const val Block = 2
        private const val Transform = 3
        private const val Scheduled = 4
    }
}
