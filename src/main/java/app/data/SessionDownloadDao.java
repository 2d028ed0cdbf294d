package app.data;

import androidx.room.RoomDatabase;

import com.google.firebase.crashlytics.internal.common.b0_2;
import com.telvora.storage.OGDatabase;

public final class SessionDownloadDao implements ActivityLogDao {
  /**
   * A new converter is built for each DAO instance and is not shared with other DAOs.
   */
  public final b0_2 converter = new b0_2(16, null);

  public final RoomDatabase database;

  public final androidx.work.impl.model.b_2 insertAdapter;

  public SessionDownloadDao(final OGDatabase database) {
    this.database = database;
    this.insertAdapter = new androidx.work.impl.model.b_2(this, database, 7);
  }
}
