/*
 * Resolves OGFolder entries and file names to paths under the app's files directory to delete,
 * clear or measure them, and opens AndroidX Security encrypted streams there. openEncryptedInput
 * and openEncryptedOutput both go through openEncryptedFile, which creates parent folders and
 * builds an EncryptedFile with the lazily built AES256-GCM masterKey. Exceptions are caught and
 * logged through AppLogHolder, and the methods then return false, -1 or null instead.
 */
package life.ongo.android.app.utils.file

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import life.ongo.android.app.OGApplication
import logging.AppLogHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class OGFileUtil : FileHandle{

    enum class FileAccessType {
        INPUT,
        OUTPUT
    }

    /**
     * Built on first use inside openEncryptedFile's try block, so a failure there comes back as
     * null.
     */
    val masterKey : MasterKey by lazy {
        val builder = MasterKey.Builder(getAppContext())
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        builder.build()
    }

    companion object {
        fun getAppContext(): Context = OGApplication.appContext
    }

    // Recursively deletes the folder, or the given file inside it.
    override fun deleteFile(folder: OGFolder, fileName: String?): Boolean {
        try {
            val filesDirectory = getAppContext().filesDir
            var folderFile = File(filesDirectory, folder.pathName)

            if(fileName != null) {
                folderFile = File(folderFile, fileName)
            }

            // deleteRecursively returns false if any entry under the path could not be removed.
            return folderFile.deleteRecursively()
        } catch(ex: Exception) {
            AppLogHolder.e()
        }

        return false
    }

    override fun createFile(folder: OGFolder, fileName: String): Boolean {
        try {
            val filesDirectory = getAppContext().filesDir
            val folderFile = File(filesDirectory, folder.pathName)
            val upsertFile = File(folderFile, fileName)
            // As in saveStream, mkdirs turns the target path into a directory and the delete
            // removes it, leaving the parent folders and no file at fileName.
            upsertFile.mkdirs()

            if(upsertFile.exists()) {
                upsertFile.delete()
            }

            return true
        } catch(ex: Exception) {
            AppLogHolder.e()
        }

        return false
    }

    override fun getFileLength(folder: OGFolder): Long {
        try {
            val filesDirectory = getAppContext().filesDir
            val folderFile = File(filesDirectory, folder.pathName)

            // java.io gives 0 when nothing exists at the path and leaves the value unspecified for
            // a directory; -1 means an exception.
            return folderFile.length()
        } catch(ex: Exception) {
            AppLogHolder.e()
        }

        return -1
    }

    /****************************************
     * ENCRYPTION
     ****************************************/

    fun openEncryptedFile(
        folder: OGFolder?,
        fileName: String,
        type: FileAccessType
    ): EncryptedFile? {
        try {
            val filesDirectory = getAppContext().filesDir
            // With no folder, the empty parent makes java.io resolve fileName against the
            // filesystem root, so it must then be a full path.
            val folderPath = if(folder == null) File("") else File(filesDirectory, folder.pathName)
            val folderFile = File(folderPath, fileName)
            folderFile.parentFile?.mkdirs()

            if(type == FileAccessType.INPUT && !folderFile.exists()) {
                return null
            }
            // EncryptedFile refuses to open output over an existing file, so the old copy is
            // removed first, replacing its contents.
            if(type == FileAccessType.OUTPUT && folderFile.exists()) {
                folderFile.delete()
            }

            val builder = EncryptedFile.Builder(
                getAppContext(),
                folderFile,
                masterKey,
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            )

            return builder.build()
        } catch(ex: Exception) {
            AppLogHolder.e()
        }

        return null
    }

    fun openEncryptedInput(
        folder: OGFolder,
        fileName: String
    ): FileInputStream? {
        val encryptedFile = openEncryptedFile(folder, fileName, FileAccessType.INPUT)
        if(encryptedFile == null) {
            return null
        }

        try {
            return encryptedFile.openFileInput()
        } catch (ex: Exception) {
            AppLogHolder.e()
        }

        return null
    }

    fun openEncryptedOutput(
        folder: OGFolder,
        fileName: String
    ): FileOutputStream? {
        val encryptedFile = openEncryptedFile(folder, fileName, FileAccessType.OUTPUT)
        if(encryptedFile == null) {
            return null
        }

        try {
            return encryptedFile.openFileOutput()
        } catch (ex: Exception) {
            AppLogHolder.e()
        }

        return null
    }

}
