/*
 * Room DAO for track variables and their instances. Bulk inserts are wrapped in ListWriteTask and
 * single-row lookups in EntityQueryTask, and both read the database and adapters from this object.
 * Updates run inline through upsertAdapter. Each number given to an adapter or task chooses its
 * table, so it must agree with the switch in the class that receives it.
 */
package app.data;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entity.TrackVariableInstanceEntity;

import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TrackVariableDao2 implements TrackVariableDao {
  public final Converters converter = new Converters();

  public final RoomDatabase database;

  public final TrackVariableInsertAdapter trackVariableAdapter;

  public final TrackVariableInsertAdapter trackVariableInstanceAdapter;

  public final RecordUpdateAdapter upsertAdapter;

  public TrackVariableDao2(final OGDatabase database) {
    this.database = database;
    // 0 selects OGTrackVariable and 1 selects OGTrackVariableInstance in
    // TrackVariableInsertAdapter. ListWriteTask reads these two fields directly.
    this.trackVariableAdapter = new TrackVariableInsertAdapter(this, database, 0);
    this.trackVariableInstanceAdapter = new TrackVariableInsertAdapter(this, database, 1);
    // Built with 2; updateTrackVariableInstance() hands it TrackVariableInstanceEntity objects.
    this.upsertAdapter = new RecordUpdateAdapter(database, 2);
  }

  @Override
  public Object insertAll(final List variables, final Continuation continuation) {
    // The list is copied first, so the insert sees the items as they were at call time. true runs
    // the task on Room's transaction path.
    return CoroutinesRoom.execute(this.database, true, new ListWriteTask(this, new ArrayList(variables), 0), continuation);
  }

  @Override
  public Object insertInstances(final List instances, final Continuation continuation) {
    return CoroutinesRoom.execute(this.database, true, new ListWriteTask(this, new ArrayList(instances), 1), continuation);
  }

  @Override
  public Object getTrackVariable(final String name, final String track, final Continuation continuation) {
    // LIMIT 1 together with EntityQueryTask's moveToFirst returns at most one match. If several
    // rows share name and track, the query does not fix which one comes back.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OGTrackVariable WHERE name = ? AND track = ? LIMIT 1", 2);
    query.bindString(1, name);
    query.bindString(2, track);
    // false marks a read. The CancellationSignal lets Room cancel the running query if the calling
    // coroutine is cancelled. The result is null when no row matches.
    return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new EntityQueryTask(this, query, 0), continuation);
  }

  @Override
  public Object getTrackVariableInstance(final String owner, final String variable, final Continuation continuation) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OGTrackVariableInstance WHERE owner = ? AND variable = ? LIMIT 1", 2);
    query.bindString(1, owner);
    query.bindString(2, variable);
    return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new EntityQueryTask(this, query, 1), continuation);
  }

  @Override
  public Object updateTrackVariableInstance(final TrackVariableInstanceEntity instance, final Continuation continuation) {
    return CoroutinesRoom.execute(this.database, true, () -> {
      this.database.beginTransaction();
      try {
        // The update and its transaction commit together; an exception skips
        // setTransactionSuccessful and rolls back.
        this.upsertAdapter.handle(instance);
        this.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.database.endTransaction();
      }
    }, continuation);
  }
}
