package life.ongo.android.app.fragments.settings

import android.view.View
import androidx.mediarouter.app.o0_2

class PreviewTracksClickListener(val fragment: PreviewTracksFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                o0_2.i(fragment).u()
            }
            else -> {
                // Any action other than 0 empties the search box.
                fragment.getBinding().searchEditText.text.clear()
            }
        }
    }
}
