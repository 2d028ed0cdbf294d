/*
 * Gives Room access to session progress, session completes, compact session elements, activity
 * logs and data samples, implementing SessionDataDao by hand. Reads bind a pooled query and run a
 * CursorQueryTask whose selector picks the entity type. Writes either run a ListUpdateTask or
 * TrackDeleteTask selector, or open a transaction inline around one of the SessionEntityInserter
 * adapters. populateElements appends elements into caller-supplied lists keyed by
 * sessionProgressId, splitting large key sets into batches.
 */
package app.data

import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.entity.ActivityLogEntity
import app.entity.CompactSessionElementEntity
import androidx.room.util.getColumnIndex
import app.entity.DataSampleEntity
import app.entity.SessionCompleteEntity
import app.entity.SessionProgressEntity
import app.entity.SessionWithElementsEntity
import com.telvora.storage.Converters
import com.telvora.storage.OGDatabase
import java.time.Instant
import java.util.concurrent.Callable

class SessionElementDao(database: OGDatabase) : SessionDataDao {
    @JvmField val database: RoomDatabase
    @JvmField val converter = Converters()
    /**
     * The five inserters share one class and differ only by selector; below, insertAdapter writes
     * session completes and hideAdapter writes compact elements.
     */
    @JvmField val insertAdapter: SessionEntityInserter
    @JvmField val updateAdapter: SessionEntityInserter
    @JvmField val upsertAdapter: SessionEntityInserter
    @JvmField val deleteAdapter: SessionEntityInserter
    @JvmField val hideAdapter: SessionEntityInserter
    @JvmField val touchAdapter: RecordUpdateAdapter

    init {
        this.database = database
        this.insertAdapter = SessionEntityInserter(this, database, 0)
        this.updateAdapter = SessionEntityInserter(this, database, 1)
        this.upsertAdapter = SessionEntityInserter(this, database, 2)
        this.deleteAdapter = SessionEntityInserter(this, database, 3)
        this.hideAdapter = SessionEntityInserter(this, database, 4)
        this.touchAdapter = RecordUpdateAdapter(database, 1)
    }

    /**
     * Matching elements are appended in place to the lists held by the map and nothing is
     * returned; a key mapped to a null list is still bound in the query, but its rows are skipped.
     */
    fun populateElements(map: ArrayMap<String?, ArrayList<CompactSessionElementEntity>?>) {
        val mapKeys = map.keys
        if (mapKeys.isEmpty()) {
            return
        }
        // SQLite accepts at most 999 bound parameters by default, so with 2500 keys the batches
        // passed on hold 999, 999 and 502 keys.
        if (map.size > 999) {
            // Fetch in batches of at most 999 keys
            val fetchBlock = ImageLoadCallback(this, 0)
            // One batch map is reused and cleared after each call, so the callback must be done
            // with its contents before it returns.
            val batch: SimpleArrayMap<String?, ArrayList<CompactSessionElementEntity>?> = ArrayMap(999)
            val mapSize = map.size
            var index = 0
            var batchSize = 0
            while (index < mapSize) {
                // Entries are copied by reference, so rows the callback adds to a batched list
                // land in the caller's own list.
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                if (++batchSize == 999) {
                    fetchBlock.invoke(batch)
                    batch.clear()
                    batchSize = 0
                }
            }
            // Sends the remainder; when the key count is an exact multiple of 999 nothing is left
            // and no empty batch is sent.
            if (batchSize > 0) {
                fetchBlock.invoke(batch)
            }
            return
        }
        // Columns are listed explicitly so the reads below can rely on fixed positions 0 to 10 in
        // this order.
        val stringBuilder = StringBuilder("SELECT `objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`sessionProgressId`,`type`,`elementId`,`setId`,`data` FROM `OGCompactSessionElement` WHERE `sessionProgressId` IN (")
        val sz = mapKeys.size
        // One placeholder per key: three keys give IN (?,?,?).
        for (i in 0 until sz) {
            stringBuilder.append("?")
            if (i < sz - 1) {
                stringBuilder.append(",")
            }
        }
        val _statement = RoomSQLiteQuery.acquire(stringBuilder.append(")").toString(), sz + 0)
        var _argIndex = 1
        for (item in mapKeys) {
            // A null key fails this cast, so callers must not put null keys in the map.
            _statement.bindString(_argIndex, item as String)
            _argIndex++
        }
        // Runs synchronously on the caller's thread with no cancellation signal; the finally block
        // closes the cursor on every exit, including the early return below.
        val _cursor = query(this.database, _statement, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "sessionProgressId")
            // If the key column is absent from the result, no element is added.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _key: String? = if (_cursor.isNull(_itemKeyIndex)) null else _cursor.getString(_itemKeyIndex)
                // Rows whose sessionProgressId is NULL, or whose key has no list in the map, are
                // skipped.
                if (_key != null) {
                    val _tmpRelation = map.get(_key)
                    if (_tmpRelation != null) {
                        val _tmpObjectId: String = _cursor.getString(0)
                        val _tmp: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                        // createdAt and updatedAt must convert to non-null Instants, otherwise
                        // IllegalStateException stops the fill after earlier rows were already
                        // appended.
                        val _tmp_3: Instant = Converters.toInstant(_tmp) ?: throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                        val _tmp_2: String? = if (_cursor.isNull(2)) null else _cursor.getString(2)
                        val _tmp_1: Instant = Converters.toInstant(_tmp_2) ?: throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                        val _tmp_5: Int? = if (_cursor.isNull(3)) null else _cursor.getInt(3)
                        // hidden and deleted keep three states: NULL stays null, 0 is false and
                        // any other value is true; syncTime may likewise stay null.
                        val _tmpHidden: Boolean? = if (_tmp_5 != null) _tmp_5 != 0 else null
                        val _tmp_7: Int? = if (_cursor.isNull(4)) null else _cursor.getInt(4)
                        val _tmpDeleted: Boolean? = if (_tmp_7 != null) _tmp_7 != 0 else null
                        val _tmp_6: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                        val _tmpSyncTime: Instant? = Converters.toInstant(_tmp_6)
                        val _tmpSessionProgressId: String? = if (_cursor.isNull(6)) null else _cursor.getString(6)
                        val _tmpType: String? = if (_cursor.isNull(7)) null else _cursor.getString(7)
                        val _tmpElementId: String? = if (_cursor.isNull(8)) null else _cursor.getString(8)
                        val _tmpSetId: String? = if (_cursor.isNull(9)) null else _cursor.getString(9)
                        val _tmpData: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        _tmpRelation.add(CompactSessionElementEntity(_tmpObjectId, _tmp_3, _tmp_1, _tmpHidden, _tmpDeleted, _tmpSyncTime, _tmpSessionProgressId, _tmpType, _tmpElementId, _tmpSetId, _tmpData))
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    override suspend fun getActivityLogById(activityId: String): List<ActivityLogEntity> {
        // IS behaves like = for the non-null string bound here; selector 3 reads activity-log
        // rows.
        val _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ogactivitylog WHERE activityId IS ?", 1)
        _sql.bindString(1, activityId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(this.database, false, CancellationSignal(), CursorQueryTask(this, _sql, 3)) as List<ActivityLogEntity>
    }

    override suspend fun insert(activityLogs: List<ActivityLogEntity>) {
        // The list is copied so later changes by the caller cannot reach the queued write; this
        // runs the same selector-1 task as upsertActivityLogs.
        CoroutinesRoom.execute(this.database, true, ListUpdateTask(this, ArrayList(activityLogs), 1))
    }

    override suspend fun upsertActivityLogs(activityLogs: List<ActivityLogEntity>) {
        CoroutinesRoom.execute(this.database, true, ListUpdateTask(this, ArrayList(activityLogs), 1))
    }

    override suspend fun upsertSessionModels(dataSamples: List<DataSampleEntity>) {
        // Selector 0 of ListUpdateTask handles the data-sample list.
        CoroutinesRoom.execute(this.database, true, ListUpdateTask(this, ArrayList(dataSamples), 0))
    }

    override suspend fun getSessionCompletesByTrackId(trackId: String): List<SessionCompleteEntity> {
        // Selector 0 of CursorQueryTask maps session-complete rows; every row for the trackId is
        // returned.
        val _sql = RoomSQLiteQuery.acquire("SELECT * FROM OGSessionComplete WHERE trackId = ?", 1)
        _sql.bindString(1, trackId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(this.database, false, CancellationSignal(), CursorQueryTask(this, _sql, 0)) as List<SessionCompleteEntity>
    }

    override suspend fun getSessionCompleteByObjectId(objectId: String): List<SessionCompleteEntity> {
        // Selector 1 reads the same table, and the result stays a list even though a single
        // objectId is looked up.
        val _sql = RoomSQLiteQuery.acquire("SELECT * FROM OGSessionComplete WHERE objectId = ?", 1)
        _sql.bindString(1, objectId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(this.database, false, CancellationSignal(), CursorQueryTask(this, _sql, 1)) as List<SessionCompleteEntity>
    }

    override suspend fun upsertSessionComplete(sessionComplete: SessionCompleteEntity) {
        // The callable opens its own transaction; if insert throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls the write back.
        CoroutinesRoom.execute(this.database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(sessionComplete)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun upsertSessionProgress(progress: SessionProgressEntity) {
        // Selectors 0 and 1 of TrackDeleteTask separate this upsert from deleteSessionProgress.
        CoroutinesRoom.execute(this.database, true, TrackDeleteTask(this, progress, 0))
    }

    override suspend fun upsertSessionElementProgress(element: CompactSessionElementEntity) {
        // Same inline transaction pattern as upsertSessionComplete, here writing the element
        // through hideAdapter.
        CoroutinesRoom.execute(this.database, true, Callable {
            database.beginTransaction()
            try {
                hideAdapter.insert(element)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteSessionProgress(progress: SessionProgressEntity) {
        CoroutinesRoom.execute(this.database, true, TrackDeleteTask(this, progress, 1))
    }

    override suspend fun getSessionProgressWithElements(user: String, sessionId: String): List<SessionWithElementsEntity> {
        // Both user and sessionId must match; selector 4 turns each progress row into a
        // SessionWithElementsEntity.
        val _sql = RoomSQLiteQuery.acquire("SELECT * FROM OGSessionProgress WHERE user = ? AND sessionId = ?", 2)
        _sql.bindString(1, user)
        _sql.bindString(2, sessionId)
        // The progress rows and their elements are read in one transaction.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(this.database, true, CancellationSignal(), CursorQueryTask(this, _sql, 4)) as List<SessionWithElementsEntity>
    }

    override suspend fun getSessionProgressByObjectId(objectId: String): List<SessionWithElementsEntity> {
        // Like the lookup by user and session, this runs with the transaction flag set; selector 5
        // builds the same combined type.
        val _sql = RoomSQLiteQuery.acquire("SELECT * FROM OGSessionProgress WHERE objectId = ?", 1)
        _sql.bindString(1, objectId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(this.database, true, CancellationSignal(), CursorQueryTask(this, _sql, 5)) as List<SessionWithElementsEntity>
    }
}
