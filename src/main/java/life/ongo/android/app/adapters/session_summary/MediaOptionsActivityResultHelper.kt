/*
 * Turns gallery picker and camera capture results into progress-media uploads on the session
 * summary view model, and prepares file URIs for capture and sharing. All four callbacks read the
 * session id from summaryLiveData and always show a toast, either upload or error. The camera
 * callbacks take their target URI from mediaLiveData, so a URI must be stored there before the
 * capture result arrives.
 */
package life.ongo.android.app.adapters.session_summary

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import java.io.File
import java.io.FileOutputStream

import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

import logging.AppLogHolder

class MediaOptionsActivityResultHelper(private val context: Context, private val viewModel: SessionSummaryViewModel) {

    /**
     * A null uri means the picker returned nothing, so no upload starts and the error toast is
     * shown. A null session id is passed on unchanged.
     */
    fun galleryImageCallback(): (uri: Uri?) -> Unit = { uri ->
        val id = viewModel.summaryLiveData.value?.session?.objectId
        Toast.makeText(
            context,
            if (uri != null) {
                viewModel.addProgressMedia("og.photo", id, uri)
                "Uploading progress photo..."
            } else {
                "There was an issue uploading your progress photo."
            },
            Toast.LENGTH_LONG
        ).show()
    }

    fun galleryVideoCallback(): (uri: Uri?) -> Unit = { uri ->
        val id = viewModel.summaryLiveData.value?.session?.objectId
        Toast.makeText(
            context,
            if (uri != null) {
                viewModel.addProgressMedia("og.video", id, uri)
                "Uploading progress video..."
            } else {
                "There was an issue uploading your progress video."
            },
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The result carries only a success flag, so the URI comes from mediaLiveData. Both a true
     * flag and a stored URI are needed to upload.
     */
    fun takePictureCallback(): (success: Boolean) -> Unit = { success ->
        val id = viewModel.summaryLiveData.value?.session?.objectId
        val uri = viewModel.mediaLiveData.value
        Toast.makeText(
            context,
            if (success == true && uri != null) {
                viewModel.addProgressMedia("og.photo", id, uri)
                "Uploading progress photo..."
            } else {
                "There was an issue uploading your progress photo."
            },
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Same rule as the photo capture callback, tagged as video instead.
     */
    fun takeVideoCallback(): (success: Boolean) -> Unit = {  success ->
        val id = viewModel.summaryLiveData.value?.session?.objectId
        val uri = viewModel.mediaLiveData.value
        Toast.makeText(
            context,
            if (success == true && uri != null) {
                viewModel.addProgressMedia("og.video", id, uri)
                "Uploading progress video..."
            } else {
                "There was an issue uploading your progress video."
            },
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Makes the directory under filesDir if absent, creates an empty temp file there and returns a
     * content URI for it, using the FileProvider authority from resources.
     */
    fun createTempFileUri(directoryName: String, suffix: String): Uri {
        val tmpDir = File(context.filesDir, directoryName).apply { mkdir() }
        val tmpFile = File.createTempFile("tmp_file", suffix, tmpDir).apply {
            createNewFile()
            deleteOnExit()
        }

        val authority = context.getString(R.string.fileprovider)
        return FileProvider.getUriForFile(OGApplication.appContext, authority, tmpFile)
    }

    /**
     * Writes the bitmap as a PNG into the cache, then wraps its content URI in an ACTION_SEND
     * chooser. Returns null if any step throws.
     */
    fun createShareIntent(bitmap: Bitmap): Intent? {
        return try {
            val imagesFolder = File(context.cacheDir, "images")
            // Wiping the folder first keeps only the latest shared image, under one fixed name.
            imagesFolder.deleteRecursively()
            imagesFolder.mkdirs()

            val file = FileOutputStream(imagesFolder.toString() + "/" + "shared_session_summary.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file)
            file.close()


            FileProvider.getUriForFile(
                context,
                "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.fileprovider",
                File(imagesFolder, "shared_session_summary.png")
            )?.let { uri ->
                Intent(Intent.ACTION_SEND).apply {
                    // Lets the receiving app read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val type = context.contentResolver.getType(uri)
                    setDataAndType(uri, type)
                    putExtra(Intent.EXTRA_STREAM, uri)
                }.let {
                    Intent.createChooser(it, "Share Session Summary")
                }
            }
        } catch (e: Exception) {
            AppLogHolder.e()
            null
        }
    }
}
