package life.ongo.android.app.fragments.library

import android.view.View

/**
 * Neither the owner fragment nor the clicked view is ever read.
 */
class LibraryClickListener2 constructor(val owner: SessionOverviewFragment, val kind:Int) :
    View.OnClickListener {
    // Neither click kind changes anything on the owner fragment.
    override fun onClick(view: View?) {
        when(kind) {
        0 -> { }
        else -> { }
        }
    }
}
