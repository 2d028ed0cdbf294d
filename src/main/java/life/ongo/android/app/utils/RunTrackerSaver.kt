/*
 * Encodes a run tracker presenter as JSON with default Json settings and passes it to the injected
 * writer under one fixed folder and file name.
 */
package life.ongo.android.app.utils

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.utils.file.OGFolder
import logging.AppLogHolder

class RunTrackerSaver(val fileSerializer: FileStreamWriter) {

    fun save(presenter: RunTrackerPresenter) {
        try {
            // Serialize and save run tracker to disk
            fileSerializer.saveString(
                folder = OGFolder.RUN_TRACKER,
                fileName = "runTrackerSavedWorkout",
                text = Json.Default.encodeToString(presenter)
            )
        } catch (e: Exception) {
            // Encoding and write errors both end here, and save returns normally either way.
            AppLogHolder.ErrorReporter.e()
        }
    }

}
