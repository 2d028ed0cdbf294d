/*
 * Deletes single rows by objectId from one of eight tables, with the table fixed when the adapter
 * is built. createQuery() returns the DELETE text for switching_field, and bind() fills its one
 * placeholder from an entity of the matching type. Room's deletion base class compiles that text
 * and calls bind() for each entity handed to it.
 */
package app.data;

import app.entity.ActivityLogEntity;
import app.entity.RunWorkoutDataEntity;
import app.entity.SessionCompleteEntity;
import app.entity.SyncRecordEntity;
import app.entity.TrackCompleteEntity;
import app.entity.TrackEnrollmentEntity;
import app.entity.TrackVariableInstanceEntity;
import app.entity.UserEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telvora.storage.OGDatabase;

public final class ObjectIdDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  /**
   * Table selector: 0 through 6 each name one table, and any other value, including 7 or a
   * negative number, selects OGSyncRecord.
   */
  public final int switching_field;

  /**
   * The OGDatabase is passed to Room's adapter base class, which compiles the statement returned
   * by createQuery() against it.
   */
  public ObjectIdDeleteAdapter(final OGDatabase database1, final int switching_field) {
    super(database1);
    this.switching_field = switching_field;
  }

  @Override
  public String createQuery() {
    // The numbering here must match the cases in bind(). Adding a table means adding a case in both.
    switch (switching_field) {
      case 0:
        // Each query has one placeholder, bound as parameter 1 in bind(). A delete that matches no
        // row is not an error.
        return "DELETE FROM `OGUser` WHERE `objectId` = ?";
      case 1:
        return "DELETE FROM `OGTrackEnrollment` WHERE `objectId` = ?";
      case 2:
        return "DELETE FROM `OGTrackVariableInstance` WHERE `objectId` = ?";
      case 3:
        return "DELETE FROM `OGSessionComplete` WHERE `objectId` = ?";
      case 4:
        return "DELETE FROM `OGTrackComplete` WHERE `objectId` = ?";
      case 5:
        return "DELETE FROM `OGRunWorkoutData` WHERE `objectId` = ?";
      case 6:
        return "DELETE FROM `OGActivityLog` WHERE `objectId` = ?";
      default:
        return "DELETE FROM `OGSyncRecord` WHERE `objectId` = ?";
    }
  }

  /**
   * Each case casts to the entity type of the table that createQuery() chose for the same value. An entity
   * of the wrong type throws ClassCastException before anything is bound.
   */
  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (switching_field) {
      case 0: {
        final UserEntity entity_casted = (UserEntity) entity;
        // Binds objectId to the only placeholder. Every case binds the same field; only the cast
        // type differs.
        statement.bindString(1, entity_casted.objectId);
        break;
      }
      case 1: {
        final TrackEnrollmentEntity entity_casted_1 = (TrackEnrollmentEntity) entity;
        statement.bindString(1, entity_casted_1.objectId);
        break;
      }
      case 2: {
        final TrackVariableInstanceEntity entity_casted_2 = (TrackVariableInstanceEntity) entity;
        statement.bindString(1, entity_casted_2.objectId);
        break;
      }
      case 3: {
        final SessionCompleteEntity entity_casted_3 = (SessionCompleteEntity) entity;
        statement.bindString(1, entity_casted_3.objectId);
        break;
      }
      case 4: {
        final TrackCompleteEntity entity_casted_4 = (TrackCompleteEntity) entity;
        statement.bindString(1, entity_casted_4.objectId);
        break;
      }
      case 5: {
        final RunWorkoutDataEntity entity_casted_5 = (RunWorkoutDataEntity) entity;
        statement.bindString(1, entity_casted_5.objectId);
        break;
      }
      case 6: {
        final ActivityLogEntity entity_casted_6 = (ActivityLogEntity) entity;
        statement.bindString(1, entity_casted_6.objectId);
        break;
      }
      // Reached for every value outside 0 to 6, the same as the default in createQuery().
      default: {
        final SyncRecordEntity entity_casted_7 = (SyncRecordEntity) entity;
        statement.bindString(1, entity_casted_7.objectId);
      }
    }
  }
}
