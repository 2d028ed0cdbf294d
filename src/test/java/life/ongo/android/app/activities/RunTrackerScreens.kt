package life.ongo.android.app.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.Looper
import java.time.Duration
import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.node.RunTrackerSessionNode
import com.telvora.session.features.immersive_session.fragment.RunTrackerStartFragment
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.library.openShell
import life.ongo.android.app.fragments.library.tapCatalogItem
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment
import life.ongo.android.app.fragments.sessionv2.SessionV2Fragment
import life.ongo.android.app.fragments.sessionv2.awaitNode
import life.ongo.android.app.fragments.sessionv2.immersivePlayer
import life.ongo.android.app.fragments.sessionv2.startFromPreview
import life.ongo.android.app.services.android.OGRunTrackerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity
import testsupport.AppBackend
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.nextStartedActivity
import testsupport.waitFor

/**
 * Where a run tracker was opened from: the app's shell, the screen that waits for its result, the
 * request it made, and whether the session has gone on past the run.
 */
class RunTrackerCaller(val shell: OGActivity, val activity: FragmentActivity, val request: ShadowActivity.IntentForResult, val wentOn: () -> Boolean) {
    /** The run tracker's result handed back to its caller, as the system does once it finishes. */
    fun receive(tracker: Activity) {
        shadowOf(activity).receiveResult(request.intent, shadowOf(tracker).resultCode, shadowOf(tracker).resultIntent)
        idleMainLooper()
    }
}

/**
 * The run tracker the caller asked the system to start, started (as the system would, with its own
 * parcelled copy of the intent and its extras) and settled.
 */
private fun startRequested(shell: OGActivity, caller: FragmentActivity, wentOn: () -> Boolean): Pair<RunTrackerCaller, ActivityController<RunTrackerActivity>> {
    val request = shadowOf(caller).nextStartedActivityForResult
    val parcel = Parcel.obtain().apply { request.intent.writeToParcel(this, 0); setDataPosition(0) }
    val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(RunTrackerActivity::class.java.classLoader) }
    parcel.recycle()
    val tracker = Robolectric.buildActivity(RunTrackerActivity::class.java, intent).setup()
    idleMainLooper()
    return RunTrackerCaller(shell, caller, request, wentOn) to tracker
}

/**
 * The member's way to a run in the session player v1: the library's "Full Body Sampler" started
 * from its preview, the player swiped to its run-tracking element, whose Start is tapped.
 */
fun runTrackerFromElement(backend: AppBackend): Pair<RunTrackerCaller, ActivityController<RunTrackerActivity>> {
    val shell = openShell(backend)
    tapCatalogItem(shell, "Full Body Sampler")
    val preview = awaitScreen(shell, SessionPreviewFragment::class.java)
    waitFor("the preview to load") { preview.binding.sessionPreviewStartButton.visibility == View.VISIBLE }
    preview.binding.sessionPreviewStartButton.performClick()
    val session = Robolectric.buildActivity(SessionActivity::class.java, nextStartedActivity(RuntimeEnvironment.getApplication())).setup().get()
    return tapElementStart(shell, session)
}

/** The session player v1 swiped (back) to its run-tracking element, whose Start is tapped. */
fun tapElementStart(shell: OGActivity, session: FragmentActivity): Pair<RunTrackerCaller, ActivityController<RunTrackerActivity>> {
    val player = awaitScreen(session, SessionFragment::class.java)
    waitFor("the session's elements", 15_000) { player.viewAdapter.itemCount > 0 }
    val position = player.viewAdapter.elements.indexOfFirst { it.type == "og.run-tracking" }
    player.viewPager.setCurrentItem(position, false)
    val page = { player.childFragmentManager.findFragmentByTag("f" + player.viewAdapter.getItemId(position)) }
    waitFor("the run-tracking element") { (page() as? RunTrackerElementFragment)?.isResumed == true }
    page()!!.requireView().findViewById<View>(R.id.sessionRunTrackerStartButton).performClick()
    return startRequested(shell, session) { player.viewPager.currentItem == position + 1 }
}

/**
 * The same in the session player v2 (flag session-ux-2023): the sampler's run-tracker node, whose
 * treadmill or outdoor button is tapped.
 */
fun runTrackerFromNode(backend: AppBackend, outdoor: Boolean): Pair<RunTrackerCaller, ActivityController<RunTrackerActivity>> {
    val shell = startFromPreview(backend, "Full Body Sampler")
    val immersive = immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java))
    val session = immersive.viewModel!!.sessionViewModel
    waitFor("the session's nodes") { session.conditionedPath.any { it is RunTrackerSessionNode } }
    val runNode = session.conditionedPath.first { it is RunTrackerSessionNode }
    session.selectPathIndex(session.conditionedPath.indexOf(runNode))
    val node = awaitNode(immersive, RunTrackerStartFragment::class.java)
    (if (outdoor) node.binding.g else node.binding.f).performClick()
    return startRequested(shell, shell) { immersive.viewModel!!.isCompleted(runNode.id) }
}

/** Taps one of the choose-mode screen's options. */
fun RunTrackerActivity.choose(option: Int) {
    findViewById<View>(option).performClick()
    idleMainLooper()
}

/**
 * The run tracker's location dialog allowed, and the system's request that follows answered
 * "allow": its own window pauses the activity while it asks.
 */
fun allowLocation(tracker: ActivityController<RunTrackerActivity>) {
    val activity = tracker.get()
    val dialog = activity.supportFragmentManager.findFragmentByTag("Permission Location Dialog") as LocationPermissionDialogFragment
    dialog.binding.secondaryButton.performClick()
    idleMainLooper()
    val request = shadowOf(activity).lastRequestedPermission
    check(request.requestedPermissions.toList() == listOf(Manifest.permission.ACCESS_FINE_LOCATION))
    tracker.pause()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
}

/**
 * An outdoor run as the member starts it from the choose-mode screen: the location allowed, the
 * tracker service the app starts, the get-ready countdown's three seconds, the run going.
 */
fun startOutdoorRun(tracker: ActivityController<RunTrackerActivity>): Pair<RunTrackerMapFragment, ServiceController<OGRunTrackerService>> {
    tracker.get().choose(R.id.runTrackerChooseModeRunning)
    val run = awaitScreen(tracker.get(), RunTrackerMapFragment::class.java)
    check(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null) { "a service started before the answer" }
    allowLocation(tracker)
    val service = startedTrackerService()
    tracker.resume()
    countDown { run.presenter }
    return run to service
}

/** The get-ready countdown's three seconds, after which the screen starts the run. */
fun countDown(presenter: () -> RunTrackerPresenter?) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    waitFor("the run to go") { presenter()?.runTrackerState == RunTrackerState.Running }
}

/** The tracker service the app started, created and started as the system does. */
fun startedTrackerService(): ServiceController<OGRunTrackerService> {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    check(intent.component!!.className == OGRunTrackerService::class.java.name) { "started $intent" }
    val service = Robolectric.buildService(OGRunTrackerService::class.java, intent).create().startCommand(0, 1)
    idleMainLooper()
    return service
}
