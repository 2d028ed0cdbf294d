/*
 * Subclasses MediaUploadScheduler and, as each instance is constructed, stores an
 * ActivityResultCallbackAdapter taken from the application component's runWorkoutProvider.
 */
package life.ongo.android.app.services.android

import life.ongo.android.app.AppGlobals
import media.ActivityResultCallbackAdapter
import media.MediaUploadScheduler

class OGMediaDownloadService : MediaUploadScheduler() {

    var mediaDownloader: ActivityResultCallbackAdapter =
        AppGlobals.ogComponent.runWorkoutProvider.get()

    companion object
}
