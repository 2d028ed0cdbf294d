package life.ongo.android.app.fragments.library

import android.view.GestureDetector
import android.view.MotionEvent

class LibraryGestureListener(private val fragment: LibraryFragment) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Keeps the default return value, so the tap is not reported as consumed.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {

        com.google.firebase.crashlytics.internal.common.f_2.w(fragment)


        return super.onSingleTapUp(event)
    }
}
