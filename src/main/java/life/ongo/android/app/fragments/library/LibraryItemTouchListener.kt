package life.ongo.android.app.fragments.library

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the catalog list's touches to the library's gesture detector (a tap hides the keyboard)
 * without taking any of them from the list.
 */
class LibraryItemTouchListener(private val fragment: LibraryFragment) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        fragment.gestureDetector.onTouchEvent(event)
        return false
    }
}
