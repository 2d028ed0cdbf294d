package app.data;

import androidx.room.RoomDatabase;

import com.google.firebase.crashlytics.internal.common.b0_2;
import com.telvora.storage.OGDatabase;

public final class SyncRecordDao implements DownloadDao {
  public final b0_2 converter = new b0_2(16, null);

  public final RoomDatabase database;

  public final androidx.work.impl.model.b_2 insertAdapter;

  public SyncRecordDao(final OGDatabase database) {
    this.database = database;
    // Built the same way as in SessionDownloadDao, differing only in the last argument, 8 instead
    // of 7.
    this.insertAdapter = new androidx.work.impl.model.b_2(this, database, 8);
  }
}
