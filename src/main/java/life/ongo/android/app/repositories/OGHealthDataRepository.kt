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

/**
 * Every call logs exceptions and returns null (or false) instead of throwing, so callers cannot
 * tell a failure from an empty result.
 */
class OGHealthDataRepository (
    private val healthDataService: MeasurementApi,
    private val resourceFileRepository: OGResourceFileRepository
) {

    suspend fun defaultMeasurementTypes(): List<OGMeasurementType>? {
        return try { healthDataService.defaultMeasurementTypes() } catch (e: Exception) { AppLogHolder.e(e); null }
    }

    suspend fun loadMeasurementType(identifier: String): OGMeasurementType? {
        try {
            // Null here covers both a failed fetch and an identifier that matches no default type.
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
        // Without a current user or a type identifier, no request is sent.
        val ogUserId = OGUser.currentUserId ?: return null
        val identifier = measurementType.identifier ?: return null

        // default API data
        var measurementData = OGHealthData(
            uuidv5 = "",
            accountId = OGCommunityManager.accountExp,
            ownerId = ogUserId,
            identifier = identifier,
            name = measurementType.name ?: "Measurement",
            objectType = "ongo-web:MeasurementType",
            objectId = measurementType.objectId,
            value = value,
            units = measurementType.internalUnits,
            commentText = note
        )

        // The id is derived from the fully built record's key, so every field must be set before
        // this copy. Fields changed afterwards would not be reflected in uuidv5.
        measurementData = measurementData.copy(
            uuidv5 = UuidV5.UuidV5(key = measurementData.uuidv5Key).toString()
        )

        return try {
            healthDataService.post(measurementData)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    suspend fun updateMeasurementData(data: OGHealthData, value: Double): OGHealthData? {
        // Only the value changes. All other fields are sent back as received, keyed by the
        // record's objectId.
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

    suspend fun createNote(noteText: String, commentText: String): OGHealthData? {
        val ogUserId = OGUser.currentUserId ?: return null

        // API body
        var data = OGHealthData(
            uuidv5 = "",
            accountId = OGCommunityManager.accountExp,
            ownerId = ogUserId,
            identifier = "journal.note",
            name = "Note",
            commentText = commentText,
            content = OGHealthDataContent(text = noteText)
        )

        data = data.copy(
            uuidv5 = UuidV5.UuidV5(key = data.uuidv5Key).toString()
        )

        return try {
            healthDataService.post(data)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    suspend fun updateNote(data: OGHealthData, noteText: String): OGHealthData? {
        val updatedData = data.copy(
            content = OGHealthDataContent(text = noteText)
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
        // The size falls back to -1 when the provider returns no cursor for the uri.
        val fileSize = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            cursor.getLong(sizeIndex)
        } ?: -1L

        // The upload must succeed first because the posted record points at the uploaded file's
        // objectId. If the upload fails, nothing is posted.
        val resourceFile =
            resourceFileRepository.uploadResourceFile(
                identifier,
                uri.toString(),
                fileSize
            ) ?: return null

        // API body
        var data = OGHealthData(
            uuidv5 = "",
            accountId = OGCommunityManager.accountExp,
            ownerId = ogUserId,
            identifier = "journal.media.progress",
            name = "Photo/Video",
            commentText = note,
            objectType = "ongo-web:ResourceFile",
            objectId = resourceFile.objectId
        )

        data = data.copy(
            uuidv5 = UuidV5.UuidV5(data.uuidv5Key).toString()
        )

        return try {
            // imageLocal is set on the returned object after the post completes, so the local uri
            // stays on the client copy only.
            healthDataService.post(data, fromResourceFile = true)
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
            // Success means only that the delete call did not throw.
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
        // Only completed entries of the session are requested.
        return try { healthDataService.series(
            sessionId = sessionId,
            completedOnly = true
        ).results } catch (e: Exception) { AppLogHolder.e(e); null }
    }
}
