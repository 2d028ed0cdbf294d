/*
 * Uploads a photo or video from a content URI to storage through a signed form post, registers the
 * stored file with the resource file service, and can read a stored file's bytes back.
 * uploadResourceFile drives the upload: it names the file with a random UUID plus an extension,
 * gets a post target and signed fields from retrieveSignedUrl, has uploadResourceFileContent send
 * the content with those fields, and on success calls createResourceFile. Each network step runs
 * on Dispatchers.IO and turns any exception into a logged null or false. The type strings
 * "og.photo" and "og.video" choose the branch at each step.
 */
package life.ongo.android.app.repositories

import android.net.Uri
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogHolder
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.services.retrofit.ResourceFileApi
import life.ongo.android.app.services.retrofit.ResourceFileSignedData
import life.ongo.android.app.services.retrofit.ResourceFileSignedUrlResponse
import life.ongo.android.app.services.retrofit.S3FileInfo
import life.ongo.android.app.services.retrofit.SystemApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OGResourceFileRepository(
        val resourceFileService: ResourceFileApi,
        val externalAPIService: SystemApi,
) {
    companion object {
        /**
         * Every signed form field is wrapped as a text/plain part; the image and video types are
         * only passed as strings when asking for a signed URL.
         */
        private val MEDIA_TEXT_TYPE = "text/plain".toMediaType()
        private val MEDIA_IMAGE_TYPE = "image/jpeg".toMediaTypeOrNull()
        private val MEDIA_VIDEO_TYPE = "video/mp4".toMediaTypeOrNull()
    }

    /**
     * Asks the service for an upload target for this file name, passing the MIME string that
     * matches the type; any type but the two known ones returns null without a call, and a thrown
     * exception is logged and also gives null.
     */
    private suspend fun retrieveSignedUrl(fileName: String, fileType: String): ResourceFileSignedUrlResponse? {
        return withContext(Dispatchers.IO) {
            try {
                when (fileType) {
                    "og.photo" -> {
                        resourceFileService.imageSignedUrl(fileName, MEDIA_IMAGE_TYPE.toString())
                    }
                    "og.video" -> {
                        resourceFileService.videoSignedUrl(fileName, MEDIA_VIDEO_TYPE.toString())
                    }
                    else -> null
                }
            } catch (ex: Exception) {
                AppLogHolder.e()
                null
            }
        }
    }

    /**
     * Returns true once the post call returns without throwing; an unopenable URI, unknown MIME
     * type or any exception gives false.
     */
    private suspend fun uploadResourceFileContent(fileType: String, fileUriPath: String, actionUrl: String, parameters: ResourceFileSignedData): Boolean {
        return withContext(Dispatchers.IO) {
            val context = OGApplication.Companion.appContext
            val uri = Uri.parse(fileUriPath)

            // The content is copied to a file because asRequestBody reads from a File; the finally
            // block deletes it whatever the outcome.
            val tmpFile = File(context!!.externalCacheDir, "tmp_upload")
            try {
                (context.contentResolver.openInputStream(uri) ?: return@withContext false)
                        .buffered(8 * 1024).use { inputStream ->
                            tmpFile.outputStream().buffered(8 * 1024).use { outputStream ->
                                inputStream.copyTo(outputStream, 8 * 1024)
                            }
                        }
                // Attach file content.
                val mime = context.contentResolver.getType(uri) ?: return@withContext false
                // The part's type comes from the content resolver's view of the URI.
                val mimeType = mime.toMediaTypeOrNull() ?: return@withContext false
                val requestFile: RequestBody = tmpFile.asRequestBody(mimeType)

                val body =
                        MultipartBody.Part.createFormData("file", "tmp_upload", requestFile)

                // Add multipart form with parameters from signed url.
                val parts = hashMapOf<String, RequestBody>()
                // Each signed field goes in under the exact form name the storage policy checks; a
                // null field throws here, and the catch turns that into false.
                parts["AWSAccessKeyId"] = getReqBody(parameters.awsAccessKeyId!!)
                parts["Content-Type"] = getReqBody(parameters.contentType!!)
                parts["Expires"] = getReqBody(parameters.expires!!)
                parts["key"] = getReqBody(parameters.key!!)
                parts["filename"] = getReqBody(parameters.filename!!)
                parts["policy"] = getReqBody(parameters.policy!!)
                parts["signature"] = getReqBody(parameters.signature!!)

                // The response is not inspected, so success means only that this call did not
                // throw.
                externalAPIService.uploadResourceFile(actionUrl, parts, body)
                true
            } catch (e: Exception) {
                AppLogHolder.e()
                false
            } finally {
                try {
                    tmpFile.delete()
                } catch (e: Exception) {
                    AppLogHolder.e()
                }
            }
        }
    }

    /**
     * Maps the type to the service's "photo" or "video" category before creating the record; other
     * types return null before any call.
     */
    private suspend fun createResourceFile(fileType: String, resourceFileParams: S3FileInfo): OGResourceFile? {
        return withContext(Dispatchers.IO) {
            try {
                val resourceFileType = when (fileType) {
                    "og.photo" -> "photo"
                    "og.video" -> "video"
                    else -> return@withContext null
                }

                // Create resource file mapper.
                resourceFileService.create(resourceFileType, resourceFileParams)
            } catch (e: Exception) {
                AppLogHolder.e()
                null
            }
        }
    }

    /**
     * Not a suspend function: the request executes synchronously on the caller's thread.
     * downloadUrl is preferred, url is the fallback, and null comes back if both are missing, the
     * body is empty or the call throws.
     */
    fun downloadResourceFileData(resourceFile: OGResourceFile): InputStream? {
        try {
            // Ensure valid download URL.
            val downloadUrl = resourceFile.downloadUrl ?: (resourceFile.url ?: return null)

            // Download resource file data.
            return resourceFileService.download(downloadUrl).execute().body()?.source()?.inputStream()
        } catch (e: Exception) {
            AppLogHolder.e()
        }

        return null
    }

    private fun getReqBody(s: String): RequestBody {
        return s.toRequestBody(MEDIA_TEXT_TYPE)
    }

    /**
     * Returns the created record, or null if the signed URL, the upload or the record creation
     * fails.
     */
    suspend fun uploadResourceFile(fileType: String, fileUriPath: String, fileSize: Long): OGResourceFile? {
        var uuid = UUID.randomUUID().toString()
        val extension = when (fileType) {
            "og.photo" -> "jpg"
            "og.video" -> "mp4"
            else -> null
        }
        // For "og.photo" a UUID such as "a1b2…" becomes "a1b2….jpg", which is both the requested
        // file name and the name stored on the record.
        uuid = "$uuid.$extension"

        val res = this.retrieveSignedUrl(uuid, fileType) ?: return null
        val actionUrl = res.actionUrl
        val parameters = res.signedData

        return if (this.uploadResourceFileContent(fileType, fileUriPath, actionUrl, parameters)) {
            // The record pairs the generated name with the storage key from the signed fields, the
            // caller's size and the URL returned with the signed data.
            val resourceFileParams = S3FileInfo(
                    uuid,
                    res.signedData.key!!,
                    fileSize,
                    res.url
            )
            return this.createResourceFile(fileType, resourceFileParams)
        } else {
            null
        }
    }
}
