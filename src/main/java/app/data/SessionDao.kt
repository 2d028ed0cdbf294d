@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import android.os.CancellationSignal
import androidx.room.j0_2
import app.entity.SessionDownloadEntity
import com.telvora.storage.OGDatabase
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionDao(database: OGDatabase) {
    val __db: androidx.room.c0_2
    val converter = com.google.firebase.crashlytics.internal.common.b0_2(16, null)
    val upsertAdapter: androidx.work.impl.model.b_2
    val deleteAdapter: SessionDownloadAdapter
    val updateAdapter: SessionDownloadAdapter

    init {
        this.__db = database
        this.upsertAdapter = androidx.work.impl.model.b_2(this, database, 9)
        this.deleteAdapter = SessionDownloadAdapter(this, database, 0)
        this.updateAdapter = SessionDownloadAdapter(this, database, 1)
    }

    fun getBySessionId(sessionId: String, continuation: ContinuationImpl): Any? {
        // LIMIT 1 returns at most one row, even when several rows share the sessionId.
        val _sql = androidx.room.h0_2.a(1, "SELECT * FROM sessiondownload WHERE sessionId = ? LIMIT 1")
        _sql.n(1, sessionId)
        return androidx.room.f_2.b(this.__db, CancellationSignal(), SessionQueryCallable(this, _sql, 1), continuation)
    }

    fun getByState(state: Int, continuation: kotlin.coroutines.c_2): Any? {
        // Rows come newest first by downloadDate.
        val _sql = androidx.room.h0_2.a(1, "SELECT * FROM sessiondownload WHERE state = ? ORDER BY downloadDate DESC")
        // SQLite binds from index 1. The Int state is widened to Long for the bind.
        _sql.K(1, state.toLong())
        return androidx.room.f_2.b(this.__db, CancellationSignal(), SessionQueryCallable(this, _sql, 3), continuation)
    }

    fun observeBySessionId(sessionId: String): j0_2 {
        val _sql = androidx.room.h0_2.a(1, "SELECT * FROM sessiondownload WHERE sessionId = ? LIMIT 1")
        _sql.n(1, sessionId)
        // The query is tied to the sessiondownload table, so it reruns whenever that table
        // changes, not only this row.
        return this.__db.e.b(arrayOf("sessiondownload"), SessionQueryCallable(this, _sql, 0))
    }

    fun save(entity: SessionDownloadEntity, continuation: kotlin.coroutines.c_2): Any? {
        return androidx.room.f_2.c(this.__db, SessionDownloadWriteTask(this, entity, 2), continuation)
    }
}
