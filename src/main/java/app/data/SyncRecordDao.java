/*
 * Inserts one RunWorkoutDataEntity through a RecordInsertAdapter inside a Room transaction, run by
 * CoroutinesRoom as a suspend call.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.entity.RunWorkoutDataEntity;

import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SyncRecordDao implements DownloadDao {
  public final Converters converter = new Converters();

  public final RoomDatabase database;

  public final RecordInsertAdapter insertAdapter;

  public SyncRecordDao(final OGDatabase database) {
    this.database = database;
    // The RecordInsertAdapter is built once with 8 and reused for every insert().
    this.insertAdapter = new RecordInsertAdapter(database, 8);
  }

  @Override
  public Object insert(final RunWorkoutDataEntity workout, final Continuation continuation) {
    return CoroutinesRoom.execute(this.database, true, () -> {
      // If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the
      // insert back, and the exception reaches the caller through the continuation.
      this.database.beginTransaction();
      try {
        this.insertAdapter.insert(workout);
        this.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.database.endTransaction();
      }
    }, continuation);
  }
}
