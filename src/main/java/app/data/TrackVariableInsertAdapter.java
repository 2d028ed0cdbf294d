/*
 * Turns TrackVariableEntity and TrackVariableInstanceEntity objects into parameter bindings for
 * INSERT OR IGNORE statements, used by TrackVariableDao2's two insert paths through ListWriteTask.
 * Room's insertion base class compiles the text from createQuery() and calls bind() for each
 * entity before running it. Instants become strings through Converters.fromInstant, and Booleans
 * become 1, 0 or NULL, the forms that EntityQueryTask reads back.
 */
package app.data;

import app.entity.TrackVariableEntity;
import app.entity.TrackVariableInstanceEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;

/**
 * Insert adapter for two tables, chosen by switching_field. 0 writes OGTrackVariable from a
 * TrackVariableEntity. Any other value writes OGTrackVariableInstance from a
 * TrackVariableInstanceEntity. bind() casts to match, so passing the other entity type throws
 * ClassCastException.
 */
public final class TrackVariableInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
  /**
   * Fixed at construction by TrackVariableDao2: 0 for trackVariableAdapter and 1 for
   * trackVariableInstanceAdapter.
   */
  public final int switching_field;

  public final TrackVariableDao2 dao;

  public TrackVariableInsertAdapter(final TrackVariableDao2 dao, final OGDatabase database1,
      final int switching_field) {
    super(database1);
    this.switching_field = switching_field;
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    switch (switching_field) {
      case 0:
        // OR IGNORE means a row that would break a table constraint is skipped with no error. An
        // insert that conflicts with a stored row therefore leaves that row as it was.
        return "INSERT OR IGNORE INTO `OGTrackVariable` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`track`,`name`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      default:
        // Twelve placeholders, numbered 1 to 12 in the listed column order; bind() must fill every
        // one.
        return "INSERT OR IGNORE INTO `OGTrackVariableInstance` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`variable`,`stringValue`,`numberValue`,`booleanValue`,`dateValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (switching_field) {
      case 0: {
        final TrackVariableEntity entity_casted = (TrackVariableEntity) entity;
        // objectId is bound with no null check. Every later parameter binds SQL NULL for a null
        // value. Indexes must follow the column list in createQuery(), from 1 objectId to 10 type.
        statement.bindString(1, entity_casted.objectId);
        // A null createdAt or updatedAt is stored as NULL here. EntityQueryTask throws
        // IllegalStateException when it reads such a row, so that row cannot be fetched through
        // the DAO's lookups.
        final String createdAt = Converters.fromInstant(entity_casted.createdAt);
        if (createdAt == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, createdAt);
        }
        final String updatedAt = Converters.fromInstant(entity_casted.updatedAt);
        if (updatedAt == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, updatedAt);
        }
        // hidden has three states: null binds NULL, true binds 1 and false binds 0.
        // EntityQueryTask reverses this and reads any nonzero integer as true.
        final Boolean hidden = entity_casted.hidden;
        final Integer hiddenValue;
        if (hidden == null) {
          hiddenValue = null;
        } else {
          hiddenValue = hidden ? 1 : 0;
        }
        if (hiddenValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, hiddenValue.intValue());
        }
        // deleted uses the same null, 1 and 0 mapping as hidden, at parameter 5.
        final Boolean deleted = entity_casted.deleted;
        final Integer deletedValue;
        if (deleted == null) {
          deletedValue = null;
        } else {
          deletedValue = deleted ? 1 : 0;
        }
        if (deletedValue == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, deletedValue.intValue());
        }
        // A null syncTime binds NULL and reads back as null without error.
        final String syncTime = Converters.fromInstant(entity_casted.syncTime);
        if (syncTime == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, syncTime);
        }
        final String owner = entity_casted.owner;
        if (owner == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, owner);
        }
        // track and name, at parameters 8 and 9, are the columns getTrackVariable matches with
        // equality. A row stored with either one as NULL never satisfies that test.
        final String track = entity_casted.track;
        if (track == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, track);
        }
        final String name = entity_casted.name;
        if (name == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, name);
        }
        final String type = entity_casted.type;
        if (type == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, type);
        }
        break;
      }
      default: {
        // Parameters 1 to 7 are bound as in case 0; only the columns after owner differ.
        final TrackVariableInstanceEntity entity_casted_1 = (TrackVariableInstanceEntity) entity;
        statement.bindString(1, entity_casted_1.objectId);
        final String createdAt = Converters.fromInstant(entity_casted_1.createdAt);
        if (createdAt == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, createdAt);
        }
        final String updatedAt = Converters.fromInstant(entity_casted_1.updatedAt);
        if (updatedAt == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, updatedAt);
        }
        final Boolean hidden = entity_casted_1.hidden;
        final Integer hiddenValue;
        if (hidden == null) {
          hiddenValue = null;
        } else {
          hiddenValue = hidden ? 1 : 0;
        }
        if (hiddenValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, hiddenValue.intValue());
        }
        final Boolean deleted = entity_casted_1.deleted;
        final Integer deletedValue;
        if (deleted == null) {
          deletedValue = null;
        } else {
          deletedValue = deleted ? 1 : 0;
        }
        if (deletedValue == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, deletedValue.intValue());
        }
        final String syncTime = Converters.fromInstant(entity_casted_1.syncTime);
        if (syncTime == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, syncTime);
        }
        final String owner = entity_casted_1.owner;
        if (owner == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, owner);
        }
        // owner and variable are the columns getTrackVariableInstance filters on, so a NULL in
        // either means that lookup cannot find the row.
        final String variable = entity_casted_1.variable;
        if (variable == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, variable);
        }
        final String stringValue = entity_casted_1.stringValue;
        if (stringValue == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, stringValue);
        }
        // numberValue is unboxed only after the null check, so a null becomes SQL NULL instead of
        // a NullPointerException.
        final Double numberValue = entity_casted_1.numberValue;
        if (numberValue == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, numberValue);
        }
        // booleanValue follows the rule used for hidden and deleted: null binds NULL, true binds 1
        // and false binds 0.
        final Boolean booleanValue = entity_casted_1.booleanValue;
        final Integer booleanValueInt;
        if (booleanValue == null) {
          booleanValueInt = null;
        } else {
          booleanValueInt = booleanValue ? 1 : 0;
        }
        if (booleanValueInt == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, booleanValueInt.intValue());
        }
        // dateValue is optional like syncTime and fills the last placeholder, 12.
        final String dateValue = Converters.fromInstant(entity_casted_1.dateValue);
        if (dateValue == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, dateValue);
        }
      }
    }
  }
}
