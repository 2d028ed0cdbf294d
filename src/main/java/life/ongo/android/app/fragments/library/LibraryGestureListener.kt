/*
 * Hides the library fragment's keyboard on every single tap, then returns the base class result,
 * which does not mark the tap as consumed.
 */
package life.ongo.android.app.fragments.library

import android.view.GestureDetector
import android.view.MotionEvent
import life.ongo.android.app.extensions.hideKeyboard

class LibraryGestureListener(private val fragment: LibraryFragment) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(event: MotionEvent): Boolean {

        fragment.hideKeyboard()


        return super.onSingleTapUp(event)
    }
}
