package life.ongo.android.app.fragments.library

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.idleMainLooper
import testsupport.signUp
import testsupport.waitFor

/** Signs a member up at the backend replacement, starts the app signed in and opens its main shell on the library tab. */
fun openShell(backend: AppBackend, premium: Boolean = false): OGActivity {
    backend.server.signUp("ada@example.org", "s3cret-pass", "strength", "beginner", premium)
    DeviceSettings.email = "ada@example.org"
    DeviceSettings.password = "s3cret-pass"
    RuntimeEnvironment.getApplication()
    awaitAutoLogin()
    val shell = Robolectric.buildActivity(OGActivity::class.java).setup().get()
    shell.findViewById<View>(R.id.libraryFragment).performClick()
    idleMainLooper()
    return shell
}

/** The texts of the text views in the list's laid-out rows. */
fun texts(list: RecyclerView): List<String> {
    val found = mutableListOf<String>()
    fun collect(view: View) {
        if (view is TextView && view.visibility == View.VISIBLE) found.add(view.text.toString())
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
    }
    (0 until list.childCount).forEach { collect(list.getChildAt(it)) }
    return found
}

/** Taps the library's catalog row with the given title, scrolling the list to it first. */
fun tapCatalogItem(shell: OGActivity, title: String) {
    val list = shell.findViewById<RecyclerView>(R.id.libraryRecyclerView)
    waitFor("the catalog to list $title") {
        (0 until (list.adapter?.itemCount ?: 0)).any { position ->
            list.scrollToPosition(position)
            list.measure(0, 0)
            list.layout(0, 0, list.width, list.height)
            idleMainLooper()
            rowTitled(list, title) != null
        }
    }
    rowTitled(list, title)!!.performClick()
    idleMainLooper()
}

private fun rowTitled(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
    .firstOrNull { it.findViewById<TextView>(R.id.cardFilterTitleLabel)?.text?.toString() == title }

/** The tag chip of the list's search header with the given name, once the header shows it. */
fun tagChip(list: RecyclerView, name: String): View {
    fun chip() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.catalogTagSelectorRecyclerView) }
        .flatMap { tags -> (0 until tags.childCount).map { tags.getChildAt(it) } }
        .firstOrNull { it.findViewById<TextView>(R.id.catalogTagTitle)?.text?.toString() == name }
    waitFor("the chip $name") { chip() != null }
    return chip()!!
}
