/*
 * Turns the thumbs radio group into a three-state value in loadingState: thumbs up writes true,
 * thumbs down writes false, and any other id, such as -1 when the check clears, writes null.
 */
package life.ongo.android.app.fragments.sessionv2.feedback

import android.widget.RadioGroup

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import life.ongo.android.app.extensions.update

class ThumbsCheckedListener(val fragment: FeedbackBottomDrawerFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.viewModel.loadingState.update(when (checkedId) {
            R.id.thumbsUp -> true
            R.id.thumbsDown -> false
            else -> null
        })
    }
}
