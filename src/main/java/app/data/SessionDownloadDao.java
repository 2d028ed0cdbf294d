/*
 * Inserts one LocationDataPointEntity through a RecordInsertAdapter inside a Room transaction, run
 * by CoroutinesRoom as a suspend call.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.entity.LocationDataPointEntity;

import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionDownloadDao implements ActivityLogDao {
  public final Converters converter = new Converters();

  public final RoomDatabase database;

  public final RecordInsertAdapter insertAdapter;

  public SessionDownloadDao(final OGDatabase database) {
    this.database = database;
    // The RecordInsertAdapter is built once with 7 and reused for every insert().
    this.insertAdapter = new RecordInsertAdapter(database, 7);
  }

  @Override
  public Object insert(final LocationDataPointEntity point, final Continuation continuation) {
    return CoroutinesRoom.execute(this.database, true, () -> {
      // If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the
      // insert back, and the exception reaches the caller through the continuation.
      this.database.beginTransaction();
      try {
        this.insertAdapter.insert(point);
        this.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        this.database.endTransaction();
      }
    }, continuation);
  }
}
