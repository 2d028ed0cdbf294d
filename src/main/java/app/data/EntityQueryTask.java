/*
 * Runs one prepared single-row SELECT for TrackVariableDao2 and turns the first row into an
 * entity, or returns null when the query finds no rows. switching_field picks the mapping: 0
 * builds a TrackVariableEntity from OGTrackVariable columns, and any other value builds a
 * TrackVariableInstanceEntity from OGTrackVariableInstance columns. The DAO binds the query's
 * arguments and hands it to this task. The task runs it on the DAO's database, reads the columns
 * by name, and then closes the cursor and releases the query. The seven columns from objectId to
 * owner are read the same way in both branches.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entity.TrackVariableEntity;
import app.entity.TrackVariableInstanceEntity;
import androidx.room.util.CursorUtil;

import com.telvora.storage.Converters;

import java.time.Instant;
import java.util.concurrent.Callable;

public final class EntityQueryTask implements Callable {
  /**
   * Selects the result type: 0 maps rows to TrackVariableEntity and any other value maps them to
   * TrackVariableInstanceEntity. TrackVariableDao2 passes 0 from getTrackVariable and 1 from
   * getTrackVariableInstance, so the column names read in each case must match the table that
   * query selects from.
   */
  public final int switching_field;

  public final TrackVariableDao2 dao;

  /**
   * Query with its arguments already bound by the caller. call() releases it in its finally block,
   * so each task instance is good for a single call.
   */
  public final RoomSQLiteQuery statement;

  public EntityQueryTask(final TrackVariableDao2 dao, final RoomSQLiteQuery statement,
      final int switching_field) {
    this.switching_field = switching_field;
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    switch (switching_field) {
      case 0: {
        final TrackVariableEntity result;
        final RoomDatabase database = this.dao.database;
        final RoomSQLiteQuery statement = this.statement;
        final boolean inTransaction = false;
        // Runs the bound statement against the DAO's database and returns an open cursor, which
        // the finally block below must close.
        final Cursor cursor = DBUtil.query(database, statement, inTransaction);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter.
          // A missing column makes getColumnIndexOrThrow throw before any row is read, and the
          // finally block still closes the cursor and releases the query.
          int idxObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
          int idxCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          int idxUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
          int idxHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
          int idxDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
          int idxSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
          int idxOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
          int idxTrack = CursorUtil.getColumnIndexOrThrow(cursor, "track");
          int idxName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int idxType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          // Only the first row is read. Both DAO queries use LIMIT 1. An empty result leaves
          // result null, and that null is what the caller gets back from the lookup.
          if (cursor.moveToFirst()) {
            // objectId is read without an isNull check, unlike every column after it.
            final String objectId = cursor.getString(idxObjectId);
            final String createdAtText = cursor.isNull(idxCreatedAt) ? null : cursor.getString(idxCreatedAt);
            // createdAt and updatedAt are required. A NULL column, or text for which Converters.toInstant
            // returns null, throws IllegalStateException instead of building an entity.
            final Instant createdAt = Converters.toInstant(createdAtText);
            if (createdAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
            final Instant updatedAt = Converters.toInstant(cursor.isNull(idxUpdatedAt) ? null : cursor.getString(idxUpdatedAt));
            if (updatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
            // SQLite integers become a three-state Boolean: NULL gives null, 0 gives false, and
            // any other value, such as 1 or 2, gives true. deleted follows the same rule.
            final Integer hiddenValue = cursor.isNull(idxHidden) ? null : cursor.getInt(idxHidden);
            final Boolean hidden = hiddenValue == null ? null : hiddenValue.intValue() != 0;
            final Integer deletedValue = cursor.isNull(idxDeleted) ? null : cursor.getInt(idxDeleted);
            final Boolean deleted = deletedValue == null ? null : deletedValue.intValue() != 0;
            // syncTime is optional. A NULL column or a null conversion result stays null instead
            // of throwing, as createdAt and updatedAt do.
            final Instant syncTime = Converters.toInstant(cursor.isNull(idxSyncTime) ? null : cursor.getString(idxSyncTime));
            final String owner = cursor.isNull(idxOwner) ? null : cursor.getString(idxOwner);
            final String track = cursor.isNull(idxTrack) ? null : cursor.getString(idxTrack);
            final String name = cursor.isNull(idxName) ? null : cursor.getString(idxName);
            final String type = cursor.isNull(idxType) ? null : cursor.getString(idxType);
            result = new TrackVariableEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, owner, track, name, type);
          } else {
            result = null;
          }
          return result;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Every value other than 0 lands here. The first seven columns are read as in case 0,
      // followed by the instance's variable column and its typed value columns.
      default: {
        final TrackVariableInstanceEntity result;
        final RoomDatabase database = this.dao.database;
        final RoomSQLiteQuery statement = this.statement;
        final boolean inTransaction = false;
        final Cursor cursor = DBUtil.query(database, statement, inTransaction);
        try {
          int idxObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
          int idxCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
          int idxUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
          int idxHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
          int idxDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
          int idxSyncTime = CursorUtil.getColumnIndexOrThrow(cursor, "syncTime");
          int idxOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
          int idxVariable = CursorUtil.getColumnIndexOrThrow(cursor, "variable");
          int idxStringValue = CursorUtil.getColumnIndexOrThrow(cursor, "stringValue");
          int idxNumberValue = CursorUtil.getColumnIndexOrThrow(cursor, "numberValue");
          int idxBooleanValue = CursorUtil.getColumnIndexOrThrow(cursor, "booleanValue");
          int idxDateValue = CursorUtil.getColumnIndexOrThrow(cursor, "dateValue");
          if (cursor.moveToFirst()) {
            final String objectId = cursor.getString(idxObjectId);
            final String createdAtText = cursor.isNull(idxCreatedAt) ? null : cursor.getString(idxCreatedAt);
            // Applies case 0's required-timestamp rule to this table as well.
            final Instant createdAt = Converters.toInstant(createdAtText);
            if (createdAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
            final Instant updatedAt = Converters.toInstant(cursor.isNull(idxUpdatedAt) ? null : cursor.getString(idxUpdatedAt));
            if (updatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
            final Integer hiddenValue = cursor.isNull(idxHidden) ? null : cursor.getInt(idxHidden);
            final Boolean hidden = hiddenValue == null ? null : hiddenValue.intValue() != 0;
            final Integer deletedValue = cursor.isNull(idxDeleted) ? null : cursor.getInt(idxDeleted);
            final Boolean deleted = deletedValue == null ? null : deletedValue.intValue() != 0;
            final Instant syncTime = Converters.toInstant(cursor.isNull(idxSyncTime) ? null : cursor.getString(idxSyncTime));
            final String owner = cursor.isNull(idxOwner) ? null : cursor.getString(idxOwner);
            final String variable = cursor.isNull(idxVariable) ? null : cursor.getString(idxVariable);
            final String stringValue = cursor.isNull(idxStringValue) ? null : cursor.getString(idxStringValue);
            // numberValue keeps SQL NULL as null rather than 0.0, so a stored 0.0 and a missing
            // number stay distinct.
            final Double numberValue = cursor.isNull(idxNumberValue) ? null : Double.valueOf(cursor.getDouble(idxNumberValue));
            // booleanValue uses the same NULL, 0 and nonzero rule as hidden and deleted.
            final Integer booleanValueInt = cursor.isNull(idxBooleanValue) ? null : cursor.getInt(idxBooleanValue);
            final Boolean booleanValue = booleanValueInt == null ? null : booleanValueInt.intValue() != 0;
            // dateValue may be null, like syncTime.
            final Instant dateValue = Converters.toInstant(cursor.isNull(idxDateValue) ? null : cursor.getString(idxDateValue));
            result = new TrackVariableInstanceEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, owner, variable, stringValue, numberValue, booleanValue, dateValue);
          } else {
            result = null;
          }
          return result;
        } finally {
          cursor.close();
          statement.release();
        }
      }
    }
  }
}
