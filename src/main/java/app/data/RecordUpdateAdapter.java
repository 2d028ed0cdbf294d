package app.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.SessionProgressEntity;
import app.entity.TrackVariableInstanceEntity;
import com.telvora.storage.Converters;

/**
 * Deletion or update of one row by objectId. 1 deletes an OGSessionProgress row (SessionElementDao)
 * and any other value updates an OGTrackVariableInstance row (TrackVariableDao2).
 */
public final class RecordUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  public final int switching_field;

  public RecordUpdateAdapter(final RoomDatabase database, final int switching_field) {
    super(database);
    this.switching_field = switching_field;
  }

  @Override
  public String createQuery() {
    switch (switching_field) {
      case 1:
        return "DELETE FROM `OGSessionProgress` WHERE `objectId` = ?";
      default:
        return "UPDATE OR ABORT `OGTrackVariableInstance` SET `objectId` = ?,`createdAt` = ?,`updatedAt` = ?,`hidden` = ?,`deleted` = ?,`syncTime` = ?,`owner` = ?,`variable` = ?,`stringValue` = ?,`numberValue` = ?,`booleanValue` = ?,`dateValue` = ? WHERE `objectId` = ?";
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (switching_field) {
      case 1: {
        statement.bindString(1, ((SessionProgressEntity) entity).objectId);
        break;
      }
      default: {
        final TrackVariableInstanceEntity instance = (TrackVariableInstanceEntity) entity;
        statement.bindString(1, instance.objectId);
        RecordInsertAdapter.text(statement, 2, Converters.fromInstant(instance.createdAt));
        RecordInsertAdapter.text(statement, 3, Converters.fromInstant(instance.updatedAt));
        RecordInsertAdapter.flag(statement, 4, instance.hidden);
        RecordInsertAdapter.flag(statement, 5, instance.deleted);
        RecordInsertAdapter.text(statement, 6, Converters.fromInstant(instance.syncTime));
        RecordInsertAdapter.text(statement, 7, instance.owner);
        RecordInsertAdapter.text(statement, 8, instance.variable);
        RecordInsertAdapter.text(statement, 9, instance.stringValue);
        RecordInsertAdapter.real(statement, 10, instance.numberValue);
        RecordInsertAdapter.flag(statement, 11, instance.booleanValue);
        RecordInsertAdapter.text(statement, 12, Converters.fromInstant(instance.dateValue));
        statement.bindString(13, instance.objectId);
      }
    }
  }
}
