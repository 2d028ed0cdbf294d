/*
 * Writes to the SessionDownload table by sessionId. switching_field 0 deletes the matching row,
 * and any other value rewrites all of its columns. bind() casts the entity and hands it to
 * bindEntity(), which fills the placeholders of the statement that createQuery() chose for the
 * same value.
 */
package app.data;

import app.entity.SessionDownloadEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;

public final class SessionDownloadAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  public final int switching_field;

  public final SessionDao dao;

  public SessionDownloadAdapter(final SessionDao dao, final OGDatabase database1,
      final int switching_field) {
    super(database1);
    this.switching_field = switching_field;
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    switch (switching_field) {
      case 0:
        return "DELETE FROM `SessionDownload` WHERE `sessionId` = ?";
      default:
        // sessionId appears twice: parameter 1 sets it and parameter 9 finds the row. Both are
        // bound from the same field, so this update cannot move a row to a new key. OR ABORT makes
        // a constraint failure abort the statement with an error.
        return "UPDATE OR ABORT `SessionDownload` SET `sessionId` = ?,`isSingle` = ?,`coverUrl` = ?,`title` = ?,`state` = ?,`progress` = ?,`sessionFileSize` = ?,`downloadDate` = ? WHERE `sessionId` = ?";
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    // Both cases cast the same way; the split between delete and update happens in bindEntity().
    switch (switching_field) {
      case 0: {
        final SessionDownloadEntity entity_casted = (SessionDownloadEntity) entity;
        bindEntity(statement, entity_casted);
        break;
      }
      default: {
        final SessionDownloadEntity entity_casted = (SessionDownloadEntity) entity;
        bindEntity(statement, entity_casted);
      }
    }
  }

  public void bindEntity(final SupportSQLiteStatement target,
      final SessionDownloadEntity entity_casted) {
    switch (switching_field) {
      case 0: {
        final SupportSQLiteStatement statement = target;
        final SessionDownloadEntity entity = entity_casted;
        statement.bindString(1, entity.sessionId);
        break;
      }
      default: {
        final SupportSQLiteStatement statement = target;
        final SessionDownloadEntity entity = entity_casted;
        statement.bindString(1, entity.sessionId);
        // isSingle is stored as 1 for true and 0 for false.
        final long tmp = entity.isSingle ? 1L : 0L;
        statement.bindLong(2, tmp);
        // coverUrl, sessionFileSize and downloadDate may be null and then bind SQL NULL, while
        // title is bound with no null check.
        final String coverUrl = entity.coverUrl;
        if (coverUrl == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, coverUrl);
        }
        statement.bindString(4, entity.title);
        statement.bindLong(5, entity.state);
        statement.bindDouble(6, entity.progress);
        final Long sessionFileSize = entity.sessionFileSize;
        if (sessionFileSize == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, sessionFileSize);
        }
        // downloadDate goes through Converters.fromInstant, and a null result binds NULL.
        final String downloadDate = Converters.fromInstant(entity.downloadDate);
        if (downloadDate == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, downloadDate);
        }
        // Parameter 9 is the WHERE key. It must stay last to match the update text.
        statement.bindString(9, entity.sessionId);
      }
    }
  }
}
