package life.ongo.android.app.fragments.sessionv2.feedback

import android.widget.RadioGroup

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import kotlin.reflect.jvm.internal.calls.c_2

class ThumbsCheckedListener(val fragment: FeedbackBottomDrawerFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // clearCheck reports -1, which maps to null, so the thumbs choice is cleared with it.
        c_2.A(fragment.viewModel.loadingState, when (checkedId) {
            R.id.thumbsUp -> true
            R.id.thumbsDown -> false
            else -> null
        })
    }
}
