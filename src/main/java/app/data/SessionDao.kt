/*
 * Reads and writes rows of the sessiondownload table through Room, implementing SessionDownloadDao
 * by hand. Each read binds its arguments into a pooled RoomSQLiteQuery and hands it to a
 * SessionQueryCallable whose selector number fixes the shape of the result. That callable is run
 * once through CoroutinesRoom or repeatedly through the invalidation tracker as LiveData. The
 * paged listing maps cursor rows itself, while writes go through SessionDownloadWriteTask with one
 * selector per operation. The adapters are created once in the init block from the same database.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow
import app.entity.SessionDownloadEntity
import com.telvora.storage.Converters
import com.telvora.storage.OGDatabase
import dao.SessionDownloadDao

class SessionDao(database: OGDatabase) : SessionDownloadDao {
    /**
     * Held as the base RoomDatabase type; every query, LiveData and write task in this class runs
     * against this one instance.
     */
    @JvmField val database: RoomDatabase
    @JvmField val converter = Converters()
    @JvmField val upsertAdapter: RecordInsertAdapter
    @JvmField val deleteAdapter: SessionDownloadAdapter
    @JvmField val updateAdapter: SessionDownloadAdapter

    init {
        this.database = database
        // The number passed to each adapter selects its behaviour, so deleteAdapter and
        // updateAdapter share a class and differ only by 0 and 1.
        this.upsertAdapter = RecordInsertAdapter(database, 9)
        this.deleteAdapter = SessionDownloadAdapter(this, database, 0)
        this.updateAdapter = SessionDownloadAdapter(this, database, 1)
    }

    override suspend fun getBySessionId(sessionId: String): SessionDownloadEntity? {
        val _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sessiondownload WHERE sessionId = ? LIMIT 1", 1)
        _sql.bindString(1, sessionId)
        // Passing false runs the callable outside a transaction, and the CancellationSignal lets a
        // cancelled coroutine cancel the running query; with selector 1 the result is cast to a
        // single entity, or null.
        return CoroutinesRoom.execute(this.database, false, CancellationSignal(), SessionQueryCallable(this, _sql, 1)) as SessionDownloadEntity?
    }

    override suspend fun getByState(state: Int): List<SessionDownloadEntity> {
        // Ordering by downloadDate descending puts the most recent download first; selector 3
        // yields the whole list.
        val _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sessiondownload WHERE state = ? ORDER BY downloadDate DESC", 1)
        _sql.bindLong(1, state.toLong())
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(this.database, false, CancellationSignal(), SessionQueryCallable(this, _sql, 3)) as List<SessionDownloadEntity>
    }

    override fun getByStateLive(state: Int): LiveData<List<SessionDownloadEntity>> {
        // Same query as getByState, but the LiveData reruns it after each change to the
        // sessiondownload table while it is observed; the callable keeps this bound query and
        // reuses it on every rerun.
        val _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sessiondownload WHERE state = ? ORDER BY downloadDate DESC", 1)
        _sql.bindLong(1, state.toLong())
        @Suppress("UNCHECKED_CAST")
        return this.database.invalidationTracker.createLiveData(arrayOf("sessiondownload"), false, SessionQueryCallable(this, _sql, 2)) as LiveData<List<SessionDownloadEntity>>
    }

    /**
     * A session with no row gives null rather than an error, because firstOrNull is taken of the
     * empty list.
     */
    override fun observeBySessionId(sessionId: String): LiveData<SessionDownloadEntity?> {
        val _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sessiondownload WHERE sessionId = ? LIMIT 1", 1)
        _sql.bindString(1, sessionId)
        // The query is tied to the sessiondownload table, so it reruns whenever that table
        // changes, not only this row. The callable reads a list, whose one row is passed on.
        return this.database.invalidationTracker.createLiveData(arrayOf("sessiondownload"), false, SessionQueryCallable(this, _sql, 0))
            .map { rows -> (rows as List<*>).firstOrNull() as SessionDownloadEntity? }
    }

    /**
     * The query is acquired once and shared by every DataSource this factory creates; paging calls
     * create again whenever a data source is invalidated.
     */
    override fun getAllPaged(): DataSource.Factory<Int, SessionDownloadEntity> {
        // A deleted download's row stays, reset to the unknown state: it is no longer listed.
        val _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sessiondownload WHERE state != ? ORDER BY downloadDate DESC", 1)
        _sql.bindLong(1, life.ongo.android.app.downloads.SessionDownloadState.UNKNOWN.id.toLong())
        return object : DataSource.Factory<Int, SessionDownloadEntity>() {
            // false reads outside a transaction, and true registers the table observer, so any
            // write to sessiondownload invalidates this source and forces a fresh load.
            override fun create(): DataSource<Int, SessionDownloadEntity> =
                object : LimitOffsetDataSource<SessionDownloadEntity>(database, _sql, false, true, "sessiondownload") {
                    override fun convertRows(cursor: Cursor): List<SessionDownloadEntity> {
                        // Column positions are looked up by name because the query selects *; a
                        // missing column throws IllegalArgumentException before any row is read.
                        val sessionId = getColumnIndexOrThrow(cursor, "sessionId")
                        val isSingle = getColumnIndexOrThrow(cursor, "isSingle")
                        val coverUrl = getColumnIndexOrThrow(cursor, "coverUrl")
                        val title = getColumnIndexOrThrow(cursor, "title")
                        val state = getColumnIndexOrThrow(cursor, "state")
                        val progress = getColumnIndexOrThrow(cursor, "progress")
                        val sessionFileSize = getColumnIndexOrThrow(cursor, "sessionFileSize")
                        val downloadDate = getColumnIndexOrThrow(cursor, "downloadDate")
                        // Presized to the cursor's row count, so the list does not grow while rows
                        // are added.
                        val rows = ArrayList<SessionDownloadEntity>(cursor.count)
                        while (cursor.moveToNext()) {
                            // isSingle is stored as an integer, so any non-zero value reads as
                            // true; coverUrl and sessionFileSize may be NULL, but a downloadDate
                            // that converts to null throws IllegalStateException and fails the
                            // whole load.
                            rows.add(SessionDownloadEntity(
                                cursor.getString(sessionId),
                                cursor.getInt(isSingle) != 0,
                                if (cursor.isNull(coverUrl)) null else cursor.getString(coverUrl),
                                cursor.getString(title),
                                cursor.getInt(state),
                                cursor.getDouble(progress),
                                if (cursor.isNull(sessionFileSize)) null else cursor.getLong(sessionFileSize),
                                Converters.toInstant(if (cursor.isNull(downloadDate)) null else cursor.getString(downloadDate))
                                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                            ))
                        }
                        return rows
                    }
                }
        }
    }

    override suspend fun insert(download: SessionDownloadEntity) {
        // true runs the task on Room's transaction executor; selectors 0, 1 and 2 tell insert,
        // update and save apart within the shared task class.
        CoroutinesRoom.execute(this.database, true, SessionDownloadWriteTask(this, download, 0))
    }

    override suspend fun update(download: SessionDownloadEntity) {
        CoroutinesRoom.execute(this.database, true, SessionDownloadWriteTask(this, download, 1))
    }

    suspend fun save(entity: SessionDownloadEntity): Any? {
        // Returns whatever the task yields, untyped, so callers must cast it themselves.
        return CoroutinesRoom.execute(this.database, true, SessionDownloadWriteTask(this, entity, 2))
    }
}
