package app.data;

import androidx.room.RoomDatabase;

import com.google.firebase.crashlytics.internal.common.b0_2;
import com.telvora.storage.OGDatabase;

public final class TrackVariableDao2 implements TrackVariableDao {
  public final b0_2 converter = new b0_2(16, null);

  public final RoomDatabase database;

  public final TrackVariableInsertAdapter trackVariableAdapter;

  public final TrackVariableInsertAdapter trackVariableInstanceAdapter;

  public final androidx.work.impl.model.u upsertAdapter;

  public TrackVariableDao2(final OGDatabase database) {
    this.database = database;
    // One adapter class serves both tables. The third argument picks the table: 0 for
    // OGTrackVariable and 1 for OGTrackVariableInstance, matching the cases in
    // TrackVariableInsertAdapter.
    this.trackVariableAdapter = new TrackVariableInsertAdapter(this, database, 0);
    this.trackVariableInstanceAdapter = new TrackVariableInsertAdapter(this, database, 1);
    this.upsertAdapter = new androidx.work.impl.model.u(this, database, 2);
  }
}
