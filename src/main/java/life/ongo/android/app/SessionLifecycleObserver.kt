/*
 * Handles app-wide start and stop for an active session. On start, it broadcasts a resume signal,
 * but only while the session service is already running. On stop, it hands the element currently
 * shown to the foreground session service, provided that element's type may play in the
 * background. Both callbacks read shared state from the session view model and the service's
 * running flag rather than keeping their own.
 */
package life.ongo.android.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import life.ongo.android.app.services.android.OGSessionService
import mapping.ElementTypes
import life.ongo.android.app.extensions.sendAppBroadcast

class SessionLifecycleObserver(val helper: AppDependencies) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (OGSessionService.isServiceRunning) {
            OGApplication.appContext.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_RESUME_FOREGROUND")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Hand the current element over to the foreground service when it can run in the background
        with(helper.sessionViewModel) {
            sessionManager.currentSession?.let { activeSession ->
                sessionManager.elementState.value?.let { elements ->
                    if (elements.isNotEmpty() && itemCount in elements.indices && ready
                    ) {
                        val element = elements[itemCount!!]
                        if (ElementTypes.backgroundElementTypes.contains(element.type)) {
                            OGSessionService.startForegroundSession(
                                activeSession.objectId!!,
                                activeSession.title ?: "",
                                element.objectId!!,
                                itemCount,
                                OGApplication.appContext
                            )
                        }
                    }
                }
            }
        }
    }
}
