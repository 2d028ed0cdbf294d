/*
 * Binds one completed session into a profile menu row: the row stays hidden until bind fills its
 * title, track label, image and overflow button. The overflow button shows only for the current
 * user's own sessions, and hideMoreButton can hide it anyway. Clicks on the button go to
 * actionListener, and clicks on the row go to a route listener built from the session's id.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import app.ui.databinding.AbstractMenuRowBinding
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGSessionComplete
import java.time.ZonedDateTime
import images.AvatarLoader
import dates.DateFormatter

class ProfileCompleteViewHolder(val binding: AbstractMenuRowBinding, val hideMoreButton: Boolean) : ProfileBaseViewHolder(binding.root) {

    var actionListener: ProfileHolderMarker? = null

    init {
        binding.profileCompleteImageView.clipToOutline = true
        // The row content starts hidden, so a holder that has not been bound yet shows nothing;
        // bind makes it visible again.
        setContentVisible(false)
    }

    fun bind(sessionComplete: OGSessionComplete, date: ZonedDateTime?) {
        setContentVisible(true)
        binding.sessionTitle = sessionComplete.sessionTitle
        // A session flagged isGoSession shows the fixed label instead of its track title. A null
        // flag counts as not flagged.
        binding.trackTitle = if(sessionComplete.isGoSession == true) "Single Session" else sessionComplete.trackTitle

        AvatarLoader.loadImage(binding.profileCompleteImageView, sessionComplete.imageUrl)

        // The button stays visible only when the session's userId equals the current user's id.
        // The next line can still hide it, so hideMoreButton always wins.
        binding.profileCompleteMoreButton.visibility = if (sessionComplete.userId != OGUser.currentUserId) View.GONE else View.VISIBLE
        if (hideMoreButton) binding.profileCompleteMoreButton.visibility = View.GONE
        // The listener reads actionListener when the click happens, so a listener set after bind
        // still receives the click. A null listener makes the click do nothing.
        binding.profileCompleteMoreButton.setOnClickListener {
            this.actionListener?.onOverflowClick(sessionComplete)
        }

        var date = date
        // With no date passed in, the session's createdAt is used.
        if (date == null) date = sessionComplete.createdAt
        DateFormatter.format(date)

        val id = sessionComplete.objectId
        binding.rootLayout.setOnClickListener(ProfileRouteClickListener(id, 0))
    }

}
