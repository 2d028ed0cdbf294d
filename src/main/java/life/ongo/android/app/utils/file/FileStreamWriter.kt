/*
 * Writes files under the app's files directory: saveString stores text through OGFileUtil's
 * encrypted output, while the companion saveStream copies a stream as plain bytes. saveStream
 * reports each chunk's byte count, not a running total, to onUpdateProgress and passes -1 after
 * logging any failure.
 */
package life.ongo.android.app.utils.file

import life.ongo.android.app.OGApplication
import logging.AppLogHolder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * fileUtil must be an OGFileUtil, since saveString casts it.
 */
class FileStreamWriter(val fileUtil: FileHandle) {

    /**
     * Writes the text as UTF-8 into the folder's encrypted file, replacing it; OGFileUtil's
     * openEncryptedInput reads it back.
     */
    fun saveString(folder: OGFolder, fileName: String, text: String) {
        (fileUtil as OGFileUtil).openEncryptedOutput(folder, fileName)?.use { it.write(text.toByteArray(Charsets.UTF_8)) }
    }

    companion object {

        fun saveStream(
            folder: OGFolder,
            fileName: String,
            inputStream: InputStream,
            onUpdateProgress: (Int) -> Unit
        ) {
            try {
                val filesDirectory = OGApplication.appContext.filesDir
                val folderPath = File(filesDirectory, folder.pathName)
                val folderFile = File(folderPath, fileName)
                // mkdirs makes the target path a directory along with its parents; the delete then
                // removes that empty directory so FileOutputStream can create the file.
                folderFile.mkdirs()
                if(folderFile.exists()) {
                    folderFile.delete()
                }

                val outputStream = FileOutputStream(folderFile)
                inputStream.use { input ->
                    outputStream.use { output ->
                        val buffer = ByteArray(4 * 1024)

                        var byteCount: Int
                        // read gives -1 at end of stream.
                        while (input.read(buffer).also { byteCount = it } >= 0) {
                            output.write(buffer, 0, byteCount)
                            onUpdateProgress(byteCount)
                        }
                        output.flush()
                    }
                }
            } catch(ex: Exception) {
                AppLogHolder.e()
                onUpdateProgress(-1)
            }
        }

    }

}
