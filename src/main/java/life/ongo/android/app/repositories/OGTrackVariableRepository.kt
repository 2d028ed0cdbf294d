/*
 * Stores track variables and per-user variable instances through a DAO, remembers lookups in two
 * in-memory maps, and records instance edits as sync records. The bulk initializers write whole
 * lists on the IO dispatcher. Both lookups check their map first, then ask the DAO. updateInstance
 * chains the two lookups: it finds the variable by name and track, then the instance by the
 * variable's id. It merges the supplied fields, then writes the cache, the DAO row and a sync
 * record in that order. Exceptions are logged and swallowed, so failures show up as null results
 * or as no change.
 */
package life.ongo.android.app.repositories

import app.mapping.TrackVariableInstanceMapper
import android.content.Context

import app.data.SyncDao
import app.data.TrackVariableDao

import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGTrackVariable
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory

import logging.AppLogHolder

class OGTrackVariableRepository(
    private val trackVariableDao: TrackVariableDao,
    private val syncDao: SyncDao
) {
    /**
     * Keyed by track and name together. Only found variables are
     * stored; a miss goes to the DAO again on the next call.
     */
    private var variableCache: MutableMap<String, OGTrackVariable> = mutableMapOf()
    /**
     * Keyed by variable id alone. An entry is added after a successful DAO read or an update.
     */
    private var instanceCache: MutableMap<String, OGTrackVariableInstance> = mutableMapOf()

    suspend fun initializeVariables(variables: List<OGTrackVariable>) {
        withContext(Dispatchers.IO) {

            try {
                // The caller gets no sign of failure, because any exception is logged here and not
                // rethrown.
                trackVariableDao.insertAll(variables.map { it.toEntity() })
            } catch (e: Exception) {
                AppLogHolder.e()
            }
        }
    }

    suspend fun initializeInstances(instances: List<OGTrackVariableInstance>) {
        withContext(Dispatchers.IO) {
            try {
                trackVariableDao.insertInstances(instances.map { it.toEntity() })
            } catch (e: Exception) {
                AppLogHolder.e()
            }
        }
    }

    suspend fun withNameAndTrack(name: String, track: String): OGTrackVariable? {
        return withContext(Dispatchers.IO) {
            // The track length prefix keeps key pairs apart. For example, track "ab" with name
            // "cd" gives "2:abcd", while track "a" with name "bcd" gives "1:abcd".
            val key = "${track.length}:$track$name"
            return@withContext variableCache[key]?: run {
                try {
                    val result = trackVariableDao.getTrackVariable(name, track)?.let {
                        OGTrackVariable.fromEntity(it)
                    }
                    result?.let {
                        variableCache[key] = it // Cache the result
                    }
                    result
                } catch (e: Exception) {
                    AppLogHolder.e()
                    null
                }
            }
        }
    }

    suspend fun instanceForVariable(variableId: String?): OGTrackVariableInstance? {
        return withContext(Dispatchers.IO) {
            // A null id returns null before the current user is checked.
            variableId ?: return@withContext null

            // With no signed-in user the result is null, even if the cache holds an entry for this
            // id.
            val userId = OGUser.currentUserId ?: return@withContext null
            return@withContext instanceCache[variableId]
                ?: run {
                    try {
                        val result = trackVariableDao.getTrackVariableInstance(userId, variableId)?.let {
                            TrackVariableInstanceMapper.fromEntity(it)
                        }
                        result?.let {
                            instanceCache[variableId] = it // Cache the instance
                        }
                        result
                    } catch (e: Exception) {
                        AppLogHolder.e()
                        null
                    }
                }
        }
    }

    suspend fun updateInstance(
        context: Context,
        trackId: String,
        variableName: String,
        value: String? = null,
        numericValue: Double? = null,
        booleanValue: Boolean? = null,
        dateValue: ZonedDateTime? = null
    ) {
        withContext(Dispatchers.IO) {
            val variable = withNameAndTrack(variableName, trackId)
            val variableId = variable?.objectId ?: ""
            val instance = instanceForVariable(variableId)

            // If no instance is found, nothing is written and no sync record is made.
            instance?.run {
                // Each argument left null keeps the field's current value, so a field cannot be
                // cleared to null here. For example, passing only numericValue = 5.0 changes
                // numberValue and leaves the other three fields as they were.
                stringValue = value ?: stringValue
                numberValue = numericValue ?: numberValue
                this.booleanValue = booleanValue ?: this.booleanValue
                this.dateValue = dateValue ?: this.dateValue

                try {
                    // The cache is set before the DAO write, so if the write throws, the cache
                    // still holds the changed values.
                    instanceCache[variableId] = this
                    trackVariableDao.updateTrackVariableInstance(toEntity())

                    // This runs only after the DAO update succeeds.
                    val syncRecord = OGSyncRecordFactory.generateSyncRecord(this)
                    syncDao.insert(syncRecord.toEntity())
                } catch (e: Exception) {
                    AppLogHolder.e()
                }
            }
        }
    }
}
