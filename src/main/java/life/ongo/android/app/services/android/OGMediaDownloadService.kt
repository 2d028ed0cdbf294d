package life.ongo.android.app.services.android

import life.ongo.android.app.OGApplication
import media.ActivityResultCallbackAdapter
import media.MediaUploadScheduler

class OGMediaDownloadService : MediaUploadScheduler() {

    /**
     * Resolved when the service is constructed, so OGApplication.ogComponent must already be set.
     */
    var mediaDownloader: ActivityResultCallbackAdapter =
        OGApplication.ogComponent.runWorkoutProvider.get()

    companion object
}
