/*
 * Wraps the measurement API to read, create, update and delete health-data records, and to post
 * notes and progress photos or videos as records of the same type. Each create method first
 * requires OGUser.currentUserId, builds an OGHealthData with an empty objectId, then replaces that
 * objectId with a UUIDv5 derived from the record's own key before posting. The progress-media path
 * first uploads the file through OGResourceFileRepository and only then posts a record that points
 * to it. Every remote call catches any exception, logs it through AppLogHolder and returns null,
 * or false for deletion, instead of throwing.
 */
package life.ongo.android.app.repositories

import android.net.Uri
import android.provider.OpenableColumns
import ch.UuidV5
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGHealthDataContent
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.services.retrofit.MeasurementApi
import logging.AppLogHolder

class OGHealthDataRepository (
    private val healthDataService: MeasurementApi,
    private val resourceFileRepository: OGResourceFileRepository
) {

    suspend fun defaultMeasurementTypes(): List<OGMeasurementType>? {
        return try { healthDataService.defaultMeasurementTypes() } catch (e: Exception) { AppLogHolder.e(e); null }
    }

    suspend fun loadMeasurementType(identifier: String): OGMeasurementType? {
        try {
            // Fetches the full type list on every call and returns the first entry whose
            // identifier matches; the result is null when the list could not be loaded or nothing
            // matches.
            return defaultMeasurementTypes()?.firstOrNull { it.identifier == identifier }
        } catch (e: Exception) {
            AppLogHolder.e(e)
        }
        return null
    }

    suspend fun createMeasurementData(
        measurementType: OGMeasurementType,
        value: Double,
        note: String? = null
    ): OGHealthData? {
        // Both guards return null before any network call, so a missing user or a type without an
        // identifier never reaches the API.
        val ogUserId = OGUser.currentUserId ?: return null
        val identifier = measurementType.identifier ?: return null

        // default API data
        var measurementData = OGHealthData(
            objectId = "",
            communityId = OGCommunityManager.accountExp,
            userId = ogUserId,
            type = identifier,
            name = measurementType.name ?: "Measurement",
            refType = "ongo-web:MeasurementType",
            refId = measurementType.objectId,
            value = value,
            units = measurementType.internalUnits,
            sessionCompleteId = note
        )

        // The key is computed from the record while objectId is still empty, so this must happen
        // after every other field is set; the copy keeps those fields and fills in only the
        // derived id.
        measurementData = measurementData.copy(
            objectId = UuidV5.UuidV5(key = measurementData.getUuidv5Key()).toString()
        )

        return try {
            healthDataService.post(measurementData)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    suspend fun updateMeasurementData(data: OGHealthData, value: Double): OGHealthData? {
        // Only the value changes, and the objectId is kept, so the PUT targets the same stored
        // record.
        val updatedData = data.copy(value = value)
        return try {
            healthDataService.put(
                updatedData.objectId,
                updatedData
            )
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    /**
     * The note text goes into content, while commentText is stored in sessionCompleteId.
     */
    suspend fun createNote(noteText: String, commentText: String): OGHealthData? {
        val ogUserId = OGUser.currentUserId ?: return null

        // API body
        var data = OGHealthData(
            objectId = "",
            communityId = OGCommunityManager.accountExp,
            userId = ogUserId,
            type = "journal.note",
            name = "Note",
            sessionCompleteId = commentText,
            content = OGHealthDataContent(note = noteText)
        )

        data = data.copy(
            objectId = UuidV5.UuidV5(key = data.getUuidv5Key()).toString()
        )

        return try {
            healthDataService.post(data)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    suspend fun updateNote(data: OGHealthData, noteText: String): OGHealthData? {
        // Replaces the whole content object with one that holds just the new note.
        val updatedData = data.copy(
            content = OGHealthDataContent(note = noteText)
        )
        return try {
            healthDataService.put(
                updatedData.objectId,
                updatedData
            )
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    suspend fun createProgressResourceData(
        uri: Uri,
        identifier: String,
        note: String? = null
    ): OGHealthData? {
        val ogUserId = OGUser.currentUserId ?: return null

        val context = OGApplication.appContext
        // Reads OpenableColumns.SIZE from the first row; the size falls back to -1 when the query
        // returns null, the column is absent or the cursor is empty, so a 2048-byte file passes
        // 2048 and an unknown one passes -1.
        val fileSize = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex >= 0 && cursor.moveToFirst()) cursor.getLong(sizeIndex) else null
        } ?: -1L

        // The upload has to finish first because refId needs the uploaded file's objectId; a null
        // result aborts without posting anything.
        val resourceFile =
            resourceFileRepository.uploadResourceFile(
                identifier,
                uri.toString(),
                fileSize
            ) ?: return null

        // API body
        var data = OGHealthData(
            objectId = "",
            communityId = OGCommunityManager.accountExp,
            userId = ogUserId,
            type = "journal.media.progress",
            name = "Photo/Video",
            sessionCompleteId = note,
            refType = "ongo-web:ResourceFile",
            refId = resourceFile.objectId
        )

        data = data.copy(
            objectId = UuidV5.UuidV5(data.getUuidv5Key()).toString()
        )

        return try {
            // With enrichRef set, the returned record carries its referenced file in refObj, which
            // then gets the local URI as imageLocal; nothing is set when refObj is null.
            healthDataService.post(data, enrichRef = true)
                .apply { refObj?.imageLocal = uri.toString() }
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    suspend fun removeProgressResourceData(healthDataId: String): Boolean {
        return try {
            healthDataService.delete(
                healthDataId
            )
            // Reached only when delete returns without throwing.
            true
        } catch (e: Exception) {
            AppLogHolder.e(e)
            false
        }
    }

    suspend fun getMeasurementData(healthDataId: String): OGHealthData? {
        return try { healthDataService.get(healthDataId) } catch (e: Exception) { AppLogHolder.e(e); null }
    }

    suspend fun seriesFromSessionComplete(sessionId: String): List<OGHealthData>? {
        // The entries of the session complete, with their referenced files filled in.
        return try { healthDataService.series(
            sessionCompleteId = sessionId,
            enrichData = true
        ).results } catch (e: Exception) { AppLogHolder.e(e); null }
    }
}
