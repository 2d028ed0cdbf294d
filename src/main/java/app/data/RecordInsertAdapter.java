package app.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.LocationDataPointEntity;
import app.entity.RunWorkoutDataEntity;
import app.entity.SessionDownloadEntity;
import com.telvora.storage.Converters;

/**
 * INSERT OR REPLACE of one row. 7 is OGLocationDataPoint (ActivityLogDao), 8 OGRunWorkoutData
 * (DownloadDao) and any other value SessionDownload (SessionDao).
 */
public final class RecordInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
  public final int switching_field;

  public RecordInsertAdapter(final RoomDatabase database, final int switching_field) {
    super(database);
    this.switching_field = switching_field;
  }

  @Override
  public String createQuery() {
    switch (switching_field) {
      case 7:
        return "INSERT OR REPLACE INTO `OGLocationDataPoint` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`seg`,`lat`,`lng`,`altitude`,`timestamp`,`ha`,`va`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 8:
        return "INSERT OR REPLACE INTO `OGRunWorkoutData` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`type`,`owner`,`source`,`sourceId`,`sourceName`,`communityId`,`trackId`,`sessionId`,`sessionElementId`,`sessionTitle`,`trackTitle`,`startDate`,`startLatLng`,`stopLatLng`,`runDuration`,`runDistance`,`timezone`,`mood`,`tags`,`locationIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `SessionDownload` (`sessionId`,`isSingle`,`coverUrl`,`title`,`state`,`progress`,`sessionFileSize`,`downloadDate`) VALUES (?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (switching_field) {
      case 7: {
        final LocationDataPointEntity point = (LocationDataPointEntity) entity;
        statement.bindString(1, point.objectId);
        text(statement, 2, Converters.fromInstant(point.createdAt));
        text(statement, 3, Converters.fromInstant(point.updatedAt));
        flag(statement, 4, point.hidden);
        flag(statement, 5, point.deleted);
        text(statement, 6, Converters.fromInstant(point.syncTime));
        statement.bindLong(7, point.seg);
        statement.bindDouble(8, point.lat);
        statement.bindDouble(9, point.lng);
        statement.bindDouble(10, point.altitude);
        text(statement, 11, Converters.fromInstant(point.timestamp));
        statement.bindDouble(12, point.ha);
        statement.bindDouble(13, point.va);
        break;
      }
      case 8: {
        final RunWorkoutDataEntity workout = (RunWorkoutDataEntity) entity;
        statement.bindString(1, workout.objectId);
        text(statement, 2, Converters.fromInstant(workout.createdAt));
        text(statement, 3, Converters.fromInstant(workout.updatedAt));
        flag(statement, 4, workout.hidden);
        flag(statement, 5, workout.deleted);
        text(statement, 6, Converters.fromInstant(workout.syncTime));
        text(statement, 7, workout.type);
        text(statement, 8, workout.owner);
        text(statement, 9, workout.source);
        text(statement, 10, workout.sourceId);
        text(statement, 11, workout.sourceName);
        text(statement, 12, workout.communityId);
        text(statement, 13, workout.trackId);
        text(statement, 14, workout.sessionId);
        text(statement, 15, workout.sessionElementId);
        text(statement, 16, workout.sessionTitle);
        text(statement, 17, workout.trackTitle);
        text(statement, 18, Converters.fromInstant(workout.startDate));
        text(statement, 19, Converters.fromPair(Converters.fromCoordinate(workout.startLatLng)));
        text(statement, 20, Converters.fromPair(Converters.fromCoordinate(workout.stopLatLng)));
        real(statement, 21, workout.runDuration);
        real(statement, 22, workout.runDistance);
        text(statement, 23, workout.timezone);
        text(statement, 24, workout.mood);
        text(statement, 25, Converters.fromList(workout.tags));
        text(statement, 26, Converters.fromList(workout.locationIds));
        break;
      }
      default: {
        final SessionDownloadEntity download = (SessionDownloadEntity) entity;
        statement.bindString(1, download.sessionId);
        statement.bindLong(2, download.isSingle ? 1L : 0L);
        text(statement, 3, download.coverUrl);
        statement.bindString(4, download.title);
        statement.bindLong(5, download.state);
        statement.bindDouble(6, download.progress);
        if (download.sessionFileSize == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, download.sessionFileSize);
        }
        text(statement, 8, Converters.fromInstant(download.downloadDate));
      }
    }
  }

  /** Binds NULL for a null value. */
  static void text(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /** true is 1, false 0 and null NULL. */
  static void flag(final SupportSQLiteStatement statement, final int index, final Boolean value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value ? 1L : 0L);
    }
  }

  static void real(final SupportSQLiteStatement statement, final int index, final Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }
}
