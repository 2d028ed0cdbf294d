package app.data

import android.os.CancellationSignal
import androidx.lifecycle.y0_2
import app.entity.CompactSessionElementEntity
import app.ui.clicks.CursorUtil
import com.telvora.storage.OGDatabase
import java.time.Instant

class SessionElementDao(database: OGDatabase) : SessionDataDao {
    val __db: androidx.room.c0_2
    val converter = com.google.firebase.crashlytics.internal.common.b0_2(16, null)
    val insertAdapter: SessionEntityInserter
    val updateAdapter: SessionEntityInserter
    val upsertAdapter: SessionEntityInserter
    val deleteAdapter: SessionEntityInserter
    val hideAdapter: SessionEntityInserter
    val touchAdapter: androidx.work.impl.model.u

    init {
        this.__db = database
        this.insertAdapter = SessionEntityInserter(this, database, 0)
        this.updateAdapter = SessionEntityInserter(this, database, 1)
        this.upsertAdapter = SessionEntityInserter(this, database, 2)
        this.deleteAdapter = SessionEntityInserter(this, database, 3)
        this.hideAdapter = SessionEntityInserter(this, database, 4)
        this.touchAdapter = androidx.work.impl.model.u(this, database, 1)
    }

    fun fetchSessionElements(map: androidx.collection.f_2<String?, ArrayList<CompactSessionElementEntity>?>) {
        val mapKeys = map.keys as androidx.collection.c_2
        if (mapKeys.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters by default, so larger maps are split. For
        // example, 2,500 keys give batches of 999, 999 and 502.
        if (map.f > 999) {
            // Fetch in batches of at most 999 keys
            val fetchBlock = ImageLoadCallback(this, 0)
            val batch: androidx.collection.e0_2<String?, ArrayList<CompactSessionElementEntity>?> = androidx.collection.f_2(999)
            val mapSize = map.f
            var index = 0
            var batchSize = 0
            while (index < mapSize) {
                batch.put(map.f(index), map.j(index))
                index++
                if (++batchSize == 999) {
                    fetchBlock.invoke(batch)
                    // The same map is reused, so each call sees only its own batch of keys.
                    batch.clear()
                    batchSize = 0
                }
            }
            if (batchSize > 0) {
                fetchBlock.invoke(batch)
            }
            return
        }
        val stringBuilder = androidx.compose.material.b_2.s("SELECT `objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`sessionProgressId`,`type`,`elementId`,`setId`,`data` FROM `OGCompactSessionElement` WHERE `sessionProgressId` IN (")
        val sz = mapKeys.c.f
        // This builds one placeholder per key: 3 keys give "IN (?,?,?)".
        for (i in 0 until sz) {
            stringBuilder.append("?")
            if (i < sz - 1) {
                stringBuilder.append(",")
            }
        }
        val _statement = androidx.room.h0_2.a(sz + 0, stringBuilder.append(")").toString())
        var _argIndex = 1
        // Binding starts at 1 in key order. The count must match the placeholders.
        for (item in mapKeys) {
            _statement.n(_argIndex, item as String?)
            _argIndex++
        }
        val _cursor = y0_2.u(this.__db, _statement, false)
        try {
            val _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionProgressId")
            // Without the key column no row can be matched, so nothing is added.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _key: String? = if (_cursor.isNull(_itemKeyIndex)) null else _cursor.getString(_itemKeyIndex)
                if (_key != null) {
                    val _tmpRelation = map.get(_key)
                    // Rows with a null key or a key not in the map are skipped. Matches are
                    // appended to the caller's lists.
                    if (_tmpRelation != null) {
                        // Columns are read by position 0 to 10 in SELECT order. Reordering the
                        // SELECT means changing these indices.
                        val _tmpObjectId: String = _cursor.getString(0)
                        val _tmp: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                        // createdAt and updatedAt must convert to non-null. Otherwise the whole
                        // fetch fails with IllegalStateException.
                        val _tmp_3: Instant = com.google.firebase.crashlytics.internal.common.b0_2.n(_tmp) ?: throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                        val _tmp_2: String? = if (_cursor.isNull(2)) null else _cursor.getString(2)
                        val _tmp_1: Instant = com.google.firebase.crashlytics.internal.common.b0_2.n(_tmp_2) ?: throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                        val _tmp_5: Int? = if (_cursor.isNull(3)) null else _cursor.getInt(3)
                        // Stored as an integer: non-zero is true, 0 is false, NULL stays null.
                        val _tmpHidden: Boolean? = if (_tmp_5 != null) _tmp_5 != 0 else null
                        val _tmp_7: Int? = if (_cursor.isNull(4)) null else _cursor.getInt(4)
                        val _tmpDeleted: Boolean? = if (_tmp_7 != null) _tmp_7 != 0 else null
                        val _tmp_6: String? = if (_cursor.isNull(5)) null else _cursor.getString(5)
                        // Unlike the two timestamps above, syncTime may stay null.
                        val _tmpSyncTime: Instant? = com.google.firebase.crashlytics.internal.common.b0_2.n(_tmp_6)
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
            // The cursor is closed on every exit, including the early return and a thrown
            // conversion error.
            _cursor.close()
        }
    }

    override fun getActivityLogById(activityId: String, continuation: kotlin.coroutines.c_2): Any? {
        // IS matches like = for non-null values and also treats NULL as equal to NULL.
        val _sql = androidx.room.h0_2.a(1, "SELECT * FROM ogactivitylog WHERE activityId IS ?")
        _sql.n(1, activityId)
        return androidx.room.f_2.b(this.__db, CancellationSignal(), CursorQueryTask(this, _sql, 3), continuation)
    }
}
