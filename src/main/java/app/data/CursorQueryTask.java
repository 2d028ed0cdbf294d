/*
 * Runs one prepared Room query when call() is invoked and turns the cursor rows into a list of
 * entity objects, with queryType choosing which row shape to read. Types 0, 1 and 2 read
 * SessionCompleteEntity rows, type 3 reads ActivityLogEntity rows, and every other value reads
 * SessionProgressEntity rows, each wrapped with a related list in a SessionWithElementsEntity. The
 * wrapped variants read the cursor twice. The first pass gathers the distinct objectId keys into a
 * map, which the dao's populateElements receives. The second pass builds each entity and attaches
 * the list stored under its key. Every path that opens a cursor closes it and releases the query
 * in a finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entity.ActivityLogEntity;
import app.entity.SessionCompleteEntity;
import app.entity.SessionProgressEntity;
import app.entity.SessionWithElementsEntity;
import androidx.room.util.CursorUtil;
import com.telvora.storage.Converters;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A Callable that reads the result set of one query into a list chosen by queryType. All three
 * fields are set once in the constructor and read by every branch. The database, the converter and
 * the relation loader are reached through dao rather than held here.
 */
public final class CursorQueryTask implements Callable {
  /**
   * Selects the branch in queryByType. 0, 1 and 2 share one mapping, 3 and 4 each have their own,
   * and any other int, negatives included, takes the default branch.
   */
  public final int queryType;
  /**
   * Supplies the RoomDatabase the query runs on, the Converters instance checked before each
   * timestamp conversion, and populateElements, which the two-pass readers call to fill the
   * per-session lists.
   */
  public final SessionElementDao dao;
  /**
   * The prepared statement run by whichever branch is chosen. Every branch calls release() on it
   * in its finally block, so it is given back after the first run.
   */
  public final RoomSQLiteQuery query;

  /**
   * Stores the arguments without checks. An unknown queryType is not rejected here; it is simply
   * routed to the default reader when the task runs.
   */
  public CursorQueryTask(SessionElementDao dao, RoomSQLiteQuery query, int queryType) {
    this.queryType = queryType;
    this.dao = dao;
    this.query = query;
  }

  /**
   * Reads each row as an ActivityLogEntity in a single pass over the cursor, with no related lists
   * to fill. It returns an empty list when the query matches nothing and throws if any row lacks a
   * createdAt or updatedAt Instant.
   */
  private ArrayList readTrackEvents() {
    int _cursorIndexOfObjectId;
    int _cursorIndexOfCreatedAt;
    int _cursorIndexOfUpdatedAt;
    int _cursorIndexOfHidden;
    int _cursorIndexOfDeleted;
    int _cursorIndexOfSyncTime;
    int _cursorIndexOfOwner;
    int _cursorIndexOfActivityId;
    int _cursorIndexOfElementId;
    int _cursorIndexOfSessionId;
    int _cursorIndexOfTrackId;
    int _cursorIndexOfDate;
    int _cursorIndexOfValue;
    int _cursorIndexOfUnits;
    int _cursorIndexOfTime;
    int _cursorIndexOfType;
    int _cursorIndexOfGroup;
    RoomDatabase __db = this.dao.database;
    Converters _converter = this.dao.converter;
    RoomSQLiteQuery _statement = this.query;
    // The false flag asks DBUtil for the plain cursor; this method walks the rows once and never
    // rewinds. The query runs before the try, so the finally below only covers failures after the
    // cursor exists.
    Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved once by name before the loop, so each row reads by index.
      // CursorUtil.getColumnIndex gives -1 for a name the result set lacks, so the SELECT must
      // return every column named here.
      _cursorIndexOfObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
      _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(_cursor, "syncTime");
      _cursorIndexOfOwner = CursorUtil.getColumnIndex(_cursor, "owner");
      _cursorIndexOfActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
      _cursorIndexOfElementId = CursorUtil.getColumnIndex(_cursor, "elementId");
      _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
      _cursorIndexOfTrackId = CursorUtil.getColumnIndex(_cursor, "trackId");
      _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      _cursorIndexOfUnits = CursorUtil.getColumnIndex(_cursor, "units");
      _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      _cursorIndexOfGroup = CursorUtil.getColumnIndex(_cursor, "group");
      // Sized from the row count so the list does not grow while filling. A cursor with zero rows
      // skips the loop and returns this empty list, never null.
      final ArrayList<ActivityLogEntity> _result = new ArrayList<ActivityLogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityLogEntity _item;
        final String _tmpObjectId;
        // objectId is read with no isNull check, unlike the optional text columns below, and is
        // passed straight to the entity.
        _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmp;
        // A NULL createdAt is passed to Converters.toInstant as null rather than skipped, so the
        // converter's result decides whether the check below throws.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Converters.toInstant is called on the class, so the converter instance itself is never used.
        // getClass() is there only so that a null converter fails here with a
        // NullPointerException.
        _converter.getClass();
        final Instant _tmpCreatedAt = Converters.toInstant(_tmp);
        // createdAt is mandatory: a null Instant, whether from a NULL column or from text the
        // converter maps to null, throws and aborts the whole read. The rows already collected are
        // dropped, though the finally block still closes the cursor.
        if (_tmpCreatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _converter.getClass();
        final Instant _tmpUpdatedAt = Converters.toInstant(_tmp_1);
        // updatedAt follows the same rule as createdAt. One row with an unconvertible or missing
        // update time fails the entire query result, not just that row.
        if (_tmpUpdatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          // SQLite has no boolean type, so hidden arrives as an integer; it is first boxed so that
          // NULL can stay distinct from 0.
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        final Boolean _tmpHidden;
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          // Any nonzero integer counts as true. For example, 1 and 2 both give true, 0 gives
          // false, and a NULL column leaves hidden null instead of defaulting to false.
          _tmpHidden = _tmp_2 != 0;
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final Boolean _tmpDeleted;
        if (_tmp_3 == null) {
          _tmpDeleted = null;
        } else {
          // deleted uses the same three-way mapping as hidden: NULL to null, 0 to false, any other
          // integer to true.
          _tmpDeleted = _tmp_3 != 0;
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _converter.getClass();
        // Unlike createdAt and updatedAt, a null syncTime is accepted and stored on the entity as
        // is.
        final Instant _tmpSyncTime = Converters.toInstant(_tmp_4);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpElementId;
        if (_cursor.isNull(_cursorIndexOfElementId)) {
          _tmpElementId = null;
        } else {
          _tmpElementId = _cursor.getString(_cursorIndexOfElementId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDate);
        }
        _converter.getClass();
        // date is optional in the same way as syncTime, so a row with no date still produces an
        // entity.
        final Instant _tmpDate = Converters.toInstant(_tmp_5);
        final double _tmpValue;
        // value is read as a primitive double with no isNull check, so the entity always receives
        // a number for it.
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        final double _tmpTime;
        // time is read like value, as a primitive double without a null branch.
        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        // Arguments are positional, so their order must match the ActivityLogEntity constructor's
        // parameter order. Reordering either side silently swaps fields of the same type, such as
        // the several String ids.
        _item = new ActivityLogEntity(_tmpObjectId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHidden,_tmpDeleted,_tmpSyncTime,_tmpOwner,_tmpActivityId,_tmpElementId,_tmpSessionId,_tmpTrackId,_tmpDate,_tmpValue,_tmpUnits,_tmpTime,_tmpType,_tmpGroup);
        _result.add(_item);
      }
      // The list keeps the cursor's row order, so any ORDER BY in the query carries through to the
      // caller.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen whether the loop
      // returned normally or threw on a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one SessionWithElementsEntity per row. The first pass collects the distinct objectId
   * keys, populateElements is handed the key-to-list map, and the second pass builds each
   * SessionProgressEntity and pairs it with the list stored under its objectId.
   */
  private ArrayList readSessionsWithPages() {
    int _cursorIndexOfObjectId;
    int _cursorIndexOfCreatedAt;
    int _cursorIndexOfUpdatedAt;
    int _cursorIndexOfHidden;
    int _cursorIndexOfDeleted;
    int _cursorIndexOfSyncTime;
    int _cursorIndexOfUser;
    int _cursorIndexOfSessionId;
    int _cursorIndexOfPageIndex;
    RoomDatabase __db = this.dao.database;
    Converters _converter = this.dao.converter;
    RoomSQLiteQuery _statement = this.query;
    // The true flag lets DBUtil hand back an in-memory copy of the cursor in place of the windowed
    // one. This method reads the rows twice, rewinding in between.
    Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      _cursorIndexOfObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
      _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(_cursor, "syncTime");
      _cursorIndexOfUser = CursorUtil.getColumnIndex(_cursor, "user");
      _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
      _cursorIndexOfPageIndex = CursorUtil.getColumnIndex(_cursor, "pageIndex");
      // Collect the keys first, then let the dao fill in the related lists.
      final ArrayMap _collectionActivities = new ArrayMap();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfObjectId);
        // The containsKey check keeps one list per distinct objectId. For example, rows with ids
        // a, b, a produce two map entries but three result entities.
        if (!_collectionActivities.containsKey(_tmpKey)) {
          _collectionActivities.put(_tmpKey, new ArrayList<>());
        }
      }
      // Moves back to before the first row so the next moveToNext lands on row 0. Without this the
      // second loop would start past the end and return an empty list.
      _cursor.moveToPosition(-1);
      // Must run after the key pass and before the build pass: it receives every key at once, and
      // the build pass only reads back whatever list the map holds afterwards.
      this.dao.populateElements(_collectionActivities);
      // getCount counts rows, not distinct keys, so the capacity matches the number of entities
      // the loop adds, duplicates included.
      final ArrayList<SessionWithElementsEntity> _result = new ArrayList<SessionWithElementsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionWithElementsEntity _item;
        final SessionProgressEntity _tmpSession;
        final String _tmpObjectId;
        // The key column is read with no null check, matching the key pass above, which read the
        // same column the same way.
        _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _converter.getClass();
        final Instant _tmpCreatedAt = Converters.toInstant(_tmp);
        if (_tmpCreatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _converter.getClass();
        final Instant _tmpUpdatedAt = Converters.toInstant(_tmp_1);
        if (_tmpUpdatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        final Boolean _tmpHidden;
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          // hidden maps NULL to null, 0 to false and any other integer to true. For example, a
          // stored 5 becomes true.
          _tmpHidden = _tmp_2 != 0;
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final Boolean _tmpDeleted;
        if (_tmp_3 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_3 != 0;
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _converter.getClass();
        // syncTime may be null; only the two required timestamps are checked after conversion.
        final Instant _tmpSyncTime = Converters.toInstant(_tmp_4);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final Integer _tmpPageIndex;
        if (_cursor.isNull(_cursorIndexOfPageIndex)) {
          _tmpPageIndex = null;
        } else {
          // pageIndex is boxed so that a NULL column stays null instead of becoming 0.
          _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        }
        // The nine positional arguments must follow the SessionProgressEntity constructor's
        // parameter order exactly.
        _tmpSession = new SessionProgressEntity(_tmpObjectId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHidden,_tmpDeleted,_tmpSyncTime,_tmpUser,_tmpSessionId,_tmpPageIndex);
        final ArrayList _tmpActivitiesCollection;
        final String _tmpKey_1;
        // Re-reads the same objectId column to form the lookup key, so it equals _tmpObjectId and
        // matches the key inserted during the first pass.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfObjectId);
        // Returns the list registered for this key. Rows sharing an objectId get the same list
        // object, so in the a, b, a example the first and third entities hold one shared list.
        _tmpActivitiesCollection = (ArrayList) _collectionActivities.get(_tmpKey_1);
        // The list is handed over by reference and not copied, so it is the same object the map
        // held after populateElements returned.
        _item = new SessionWithElementsEntity(_tmpSession,_tmpActivitiesCollection);
        _result.add(_item);
      }
      // The list holds one entity per cursor row in cursor order, and is empty when the query
      // matched no rows.
      return _result;
    } finally {
      // Closes the cursor and calls release() whether the read finished or threw during either pass.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same two-pass steps, columns and entities as readSessionsWithPages, reached through the
   * default branch of queryByType for any queryType other than 0 to 4.
   */
  private ArrayList readPagedSessions() {
    int _cursorIndexOfObjectId;
    int _cursorIndexOfCreatedAt;
    int _cursorIndexOfUpdatedAt;
    int _cursorIndexOfHidden;
    int _cursorIndexOfDeleted;
    int _cursorIndexOfSyncTime;
    int _cursorIndexOfUser;
    int _cursorIndexOfSessionId;
    int _cursorIndexOfPageIndex;
    RoomDatabase __db = this.dao.database;
    Converters _converter = this.dao.converter;
    RoomSQLiteQuery _statement = this.query;
    // Opened with the copy flag set to true, as in readSessionsWithPages, since this cursor is
    // also rewound and read a second time.
    Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      _cursorIndexOfObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
      _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(_cursor, "syncTime");
      _cursorIndexOfUser = CursorUtil.getColumnIndex(_cursor, "user");
      _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
      _cursorIndexOfPageIndex = CursorUtil.getColumnIndex(_cursor, "pageIndex");
      // Collect the keys first, then let the dao fill in the related lists.
      final ArrayMap _collectionActivities = new ArrayMap();
      // First pass: reads only objectId and registers one empty list per distinct value. The other
      // columns are left for the second pass.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfObjectId);
        if (!_collectionActivities.containsKey(_tmpKey)) {
          _collectionActivities.put(_tmpKey, new ArrayList<>());
        }
      }
      // Without this rewind to position -1, the build loop below would find the cursor already
      // after the last row and add nothing.
      _cursor.moveToPosition(-1);
      // Called once for the whole key set rather than once per row, and only after every key has
      // been registered.
      this.dao.populateElements(_collectionActivities);
      final ArrayList<SessionWithElementsEntity> _result = new ArrayList<SessionWithElementsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionWithElementsEntity _item;
        final SessionProgressEntity _tmpSession;
        final String _tmpObjectId;
        _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _converter.getClass();
        final Instant _tmpCreatedAt = Converters.toInstant(_tmp);
        // A createdAt that converts to null fails the entire read, as in the other readers.
        if (_tmpCreatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _converter.getClass();
        final Instant _tmpUpdatedAt = Converters.toInstant(_tmp_1);
        if (_tmpUpdatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        final Boolean _tmpHidden;
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          // Any nonzero stored value, for example -1, is read as true; NULL remains null.
          _tmpHidden = _tmp_2 != 0;
        }
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        final Boolean _tmpDeleted;
        if (_tmp_3 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_3 != 0;
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
        }
        _converter.getClass();
        final Instant _tmpSyncTime = Converters.toInstant(_tmp_4);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final Integer _tmpPageIndex;
        if (_cursor.isNull(_cursorIndexOfPageIndex)) {
          _tmpPageIndex = null;
        } else {
          _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        }
        // Positional arguments again; their order must track the SessionProgressEntity
        // constructor.
        _tmpSession = new SessionProgressEntity(_tmpObjectId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHidden,_tmpDeleted,_tmpSyncTime,_tmpUser,_tmpSessionId,_tmpPageIndex);
        final ArrayList _tmpActivitiesCollection;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfObjectId);
        // Fetched by the row's objectId, so duplicate ids in the result share one list instance.
        _tmpActivitiesCollection = (ArrayList) _collectionActivities.get(_tmpKey_1);
        _item = new SessionWithElementsEntity(_tmpSession,_tmpActivitiesCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes and releases on both normal return and exceptions thrown during either pass.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Dispatches on queryType. Cases 0, 1 and 2 map rows to SessionCompleteEntity inline, 3 and 4
   * call the dedicated readers, and every other value uses readPagedSessions. Each branch opens,
   * reads and closes its own cursor.
   */
  public final ArrayList queryByType() {
    Object object;
      // The three inline cases run identical code; the rows they return depend only on the query
      // this task was built with.
      switch(this.queryType) {
        // Single-pass read of nineteen columns into SessionCompleteEntity objects; no related
        // lists are loaded.
        case 0: {
          int _cursorIndexOfObjectId;
          int _cursorIndexOfCreatedAt;
          int _cursorIndexOfUpdatedAt;
          int _cursorIndexOfHidden;
          int _cursorIndexOfDeleted;
          int _cursorIndexOfSyncTime;
          int _cursorIndexOfUserId;
          int _cursorIndexOfCommunityId;
          int _cursorIndexOfTrackId;
          int _cursorIndexOfSessionId;
          int _cursorIndexOfResourceFileId;
          int _cursorIndexOfSummaryJson;
          int _cursorIndexOfElapsedTime;
          int _cursorIndexOfTrackTitle;
          int _cursorIndexOfSessionTitle;
          int _cursorIndexOfImageUrl;
          int _cursorIndexOfIsGoSession;
          int _cursorIndexOfCategory;
          int _cursorIndexOfMood;
          RoomDatabase __db = this.dao.database;
          Converters _converter = this.dao.converter;
          RoomSQLiteQuery _statement = this.query;
          // Plain cursor, since this case walks the rows once and never rewinds.
          Cursor _cursor = DBUtil.query(__db, _statement, false);
          final ArrayList<SessionCompleteEntity> _result;
          try {
            // Each of the nineteen names must be present in the SELECT, since a missing one gives
            // -1 and the reads below use that index directly.
            _cursorIndexOfObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
            _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
            _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
            _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(_cursor, "syncTime");
            _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
            _cursorIndexOfTrackId = CursorUtil.getColumnIndex(_cursor, "trackId");
            _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
            _cursorIndexOfResourceFileId = CursorUtil.getColumnIndex(_cursor, "resourceFileId");
            _cursorIndexOfSummaryJson = CursorUtil.getColumnIndex(_cursor, "summaryJson");
            _cursorIndexOfElapsedTime = CursorUtil.getColumnIndex(_cursor, "elapsedTime");
            _cursorIndexOfTrackTitle = CursorUtil.getColumnIndex(_cursor, "trackTitle");
            _cursorIndexOfSessionTitle = CursorUtil.getColumnIndex(_cursor, "sessionTitle");
            _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
            _cursorIndexOfIsGoSession = CursorUtil.getColumnIndex(_cursor, "isGoSession");
            _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
            _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
            // An empty cursor skips the loop, leaving this empty list as the case's result.
            _result = new ArrayList<SessionCompleteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SessionCompleteEntity _item;
              final String _tmpObjectId;
              _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _converter.getClass();
              final Instant _tmpCreatedAt = Converters.toInstant(_tmp);
              // A missing or unconvertible createdAt throws out of the whole switch, and no list
              // is returned for this call.
              if (_tmpCreatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _converter.getClass();
              final Instant _tmpUpdatedAt = Converters.toInstant(_tmp_1);
              // updatedAt is held to the same non-null rule as createdAt.
              if (_tmpUpdatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHidden)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
              }
              final Boolean _tmpHidden;
              if (_tmp_2 == null) {
                _tmpHidden = null;
              } else {
                // NULL keeps hidden null, 0 gives false, and any other integer gives true.
                _tmpHidden = _tmp_2 != 0;
              }
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              final Boolean _tmpDeleted;
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
              }
              _converter.getClass();
              // syncTime is allowed to be null and is not checked after conversion.
              final Instant _tmpSyncTime = Converters.toInstant(_tmp_4);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
              }
              final String _tmpTrackId;
              if (_cursor.isNull(_cursorIndexOfTrackId)) {
                _tmpTrackId = null;
              } else {
                _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
              }
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              final String _tmpResourceFileId;
              if (_cursor.isNull(_cursorIndexOfResourceFileId)) {
                _tmpResourceFileId = null;
              } else {
                _tmpResourceFileId = _cursor.getString(_cursorIndexOfResourceFileId);
              }
              final String _tmpSummaryJson;
              if (_cursor.isNull(_cursorIndexOfSummaryJson)) {
                _tmpSummaryJson = null;
              } else {
                _tmpSummaryJson = _cursor.getString(_cursorIndexOfSummaryJson);
              }
              final Double _tmpElapsedTime;
              if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                _tmpElapsedTime = null;
              } else {
                // elapsedTime is boxed Double with an isNull branch, so a NULL column stays null
                // rather than becoming 0.0.
                _tmpElapsedTime = _cursor.getDouble(_cursorIndexOfElapsedTime);
              }
              final String _tmpTrackTitle;
              if (_cursor.isNull(_cursorIndexOfTrackTitle)) {
                _tmpTrackTitle = null;
              } else {
                _tmpTrackTitle = _cursor.getString(_cursorIndexOfTrackTitle);
              }
              final String _tmpSessionTitle;
              if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
                _tmpSessionTitle = null;
              } else {
                _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsGoSession)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsGoSession);
              }
              final Boolean _tmpIsGoSession;
              if (_tmp_5 == null) {
                _tmpIsGoSession = null;
              } else {
                // isGoSession uses the same integer-to-Boolean mapping: NULL to null, 0 to false,
                // anything else to true.
                _tmpIsGoSession = _tmp_5 != 0;
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final String _tmpMood;
              if (_cursor.isNull(_cursorIndexOfMood)) {
                _tmpMood = null;
              } else {
                _tmpMood = _cursor.getString(_cursorIndexOfMood);
              }
              // Nineteen positional arguments; their order must match the SessionCompleteEntity
              // constructor's parameter order, since several adjacent ones are Strings that would
              // not fail to compile if swapped.
              _item = new SessionCompleteEntity(_tmpObjectId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHidden,_tmpDeleted,_tmpSyncTime,_tmpUserId,_tmpCommunityId,_tmpTrackId,_tmpSessionId,_tmpResourceFileId,_tmpSummaryJson,_tmpElapsedTime,_tmpTrackTitle,_tmpSessionTitle,_tmpImageUrl,_tmpIsGoSession,_tmpCategory,_tmpMood);
              _result.add(_item);
            }
          } finally {
            // Close and release run before the result is assigned below, so the list is handed out
            // only after the cursor is closed.
            _cursor.close();
            _statement.release();
          }
          // Reached only when the loop finished without throwing, so object is never left unset on
          // a normal exit.
          object = _result;
          break;
        }
        // Same column set, conversions and entity as case 0.
        case 1: {
          int _cursorIndexOfObjectId;
          int _cursorIndexOfCreatedAt;
          int _cursorIndexOfUpdatedAt;
          int _cursorIndexOfHidden;
          int _cursorIndexOfDeleted;
          int _cursorIndexOfSyncTime;
          int _cursorIndexOfUserId;
          int _cursorIndexOfCommunityId;
          int _cursorIndexOfTrackId;
          int _cursorIndexOfSessionId;
          int _cursorIndexOfResourceFileId;
          int _cursorIndexOfSummaryJson;
          int _cursorIndexOfElapsedTime;
          int _cursorIndexOfTrackTitle;
          int _cursorIndexOfSessionTitle;
          int _cursorIndexOfImageUrl;
          int _cursorIndexOfIsGoSession;
          int _cursorIndexOfCategory;
          int _cursorIndexOfMood;
          RoomDatabase __db = this.dao.database;
          Converters _converter = this.dao.converter;
          RoomSQLiteQuery _statement = this.query;
          // Plain cursor with a single forward pass, as in case 0.
          Cursor _cursor = DBUtil.query(__db, _statement, false);
          final ArrayList<SessionCompleteEntity> _result;
          try {
            _cursorIndexOfObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
            _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
            _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
            _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(_cursor, "syncTime");
            _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
            _cursorIndexOfTrackId = CursorUtil.getColumnIndex(_cursor, "trackId");
            _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
            _cursorIndexOfResourceFileId = CursorUtil.getColumnIndex(_cursor, "resourceFileId");
            _cursorIndexOfSummaryJson = CursorUtil.getColumnIndex(_cursor, "summaryJson");
            _cursorIndexOfElapsedTime = CursorUtil.getColumnIndex(_cursor, "elapsedTime");
            _cursorIndexOfTrackTitle = CursorUtil.getColumnIndex(_cursor, "trackTitle");
            _cursorIndexOfSessionTitle = CursorUtil.getColumnIndex(_cursor, "sessionTitle");
            _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
            _cursorIndexOfIsGoSession = CursorUtil.getColumnIndex(_cursor, "isGoSession");
            _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
            _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
            // Capacity comes from the row count, and zero rows yield an empty list.
            _result = new ArrayList<SessionCompleteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SessionCompleteEntity _item;
              final String _tmpObjectId;
              _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _converter.getClass();
              final Instant _tmpCreatedAt = Converters.toInstant(_tmp);
              // Throws on a null createdAt Instant, ending the read for every row.
              if (_tmpCreatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _converter.getClass();
              final Instant _tmpUpdatedAt = Converters.toInstant(_tmp_1);
              // updatedAt must also convert to a non-null Instant or the whole case fails.
              if (_tmpUpdatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHidden)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
              }
              final Boolean _tmpHidden;
              if (_tmp_2 == null) {
                _tmpHidden = null;
              } else {
                _tmpHidden = _tmp_2 != 0;
              }
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              final Boolean _tmpDeleted;
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
              }
              _converter.getClass();
              final Instant _tmpSyncTime = Converters.toInstant(_tmp_4);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
              }
              final String _tmpTrackId;
              if (_cursor.isNull(_cursorIndexOfTrackId)) {
                _tmpTrackId = null;
              } else {
                _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
              }
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              final String _tmpResourceFileId;
              if (_cursor.isNull(_cursorIndexOfResourceFileId)) {
                _tmpResourceFileId = null;
              } else {
                _tmpResourceFileId = _cursor.getString(_cursorIndexOfResourceFileId);
              }
              final String _tmpSummaryJson;
              if (_cursor.isNull(_cursorIndexOfSummaryJson)) {
                _tmpSummaryJson = null;
              } else {
                _tmpSummaryJson = _cursor.getString(_cursorIndexOfSummaryJson);
              }
              final Double _tmpElapsedTime;
              if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                _tmpElapsedTime = null;
              } else {
                // Boxed read keeps a NULL elapsedTime as null.
                _tmpElapsedTime = _cursor.getDouble(_cursorIndexOfElapsedTime);
              }
              final String _tmpTrackTitle;
              if (_cursor.isNull(_cursorIndexOfTrackTitle)) {
                _tmpTrackTitle = null;
              } else {
                _tmpTrackTitle = _cursor.getString(_cursorIndexOfTrackTitle);
              }
              final String _tmpSessionTitle;
              if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
                _tmpSessionTitle = null;
              } else {
                _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsGoSession)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsGoSession);
              }
              final Boolean _tmpIsGoSession;
              if (_tmp_5 == null) {
                _tmpIsGoSession = null;
              } else {
                // Any nonzero integer becomes true, 0 becomes false, and NULL stays null.
                _tmpIsGoSession = _tmp_5 != 0;
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final String _tmpMood;
              if (_cursor.isNull(_cursorIndexOfMood)) {
                _tmpMood = null;
              } else {
                _tmpMood = _cursor.getString(_cursorIndexOfMood);
              }
              // Argument order mirrors the SessionCompleteEntity constructor; keep the two in
              // step.
              _item = new SessionCompleteEntity(_tmpObjectId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHidden,_tmpDeleted,_tmpSyncTime,_tmpUserId,_tmpCommunityId,_tmpTrackId,_tmpSessionId,_tmpResourceFileId,_tmpSummaryJson,_tmpElapsedTime,_tmpTrackTitle,_tmpSessionTitle,_tmpImageUrl,_tmpIsGoSession,_tmpCategory,_tmpMood);
              _result.add(_item);
            }
          } finally {
            // Cursor closed and release() called whether or not a row threw.
            _cursor.close();
            _statement.release();
          }
          // Assigned after the finally block has closed the cursor and released the query.
          object = _result;
          break;
        }
        // Identical mapping to cases 0 and 1, reading SessionCompleteEntity rows in one forward
        // pass.
        case 2: {
          int _cursorIndexOfObjectId;
          int _cursorIndexOfCreatedAt;
          int _cursorIndexOfUpdatedAt;
          int _cursorIndexOfHidden;
          int _cursorIndexOfDeleted;
          int _cursorIndexOfSyncTime;
          int _cursorIndexOfUserId;
          int _cursorIndexOfCommunityId;
          int _cursorIndexOfTrackId;
          int _cursorIndexOfSessionId;
          int _cursorIndexOfResourceFileId;
          int _cursorIndexOfSummaryJson;
          int _cursorIndexOfElapsedTime;
          int _cursorIndexOfTrackTitle;
          int _cursorIndexOfSessionTitle;
          int _cursorIndexOfImageUrl;
          int _cursorIndexOfIsGoSession;
          int _cursorIndexOfCategory;
          int _cursorIndexOfMood;
          RoomDatabase __db = this.dao.database;
          Converters _converter = this.dao.converter;
          RoomSQLiteQuery _statement = this.query;
          // The false flag matches the other single-pass readers, which never rewind.
          Cursor _cursor = DBUtil.query(__db, _statement, false);
          final ArrayList<SessionCompleteEntity> _result;
          try {
            _cursorIndexOfObjectId = CursorUtil.getColumnIndex(_cursor, "objectId");
            _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
            _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
            _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
            _cursorIndexOfSyncTime = CursorUtil.getColumnIndex(_cursor, "syncTime");
            _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
            _cursorIndexOfTrackId = CursorUtil.getColumnIndex(_cursor, "trackId");
            _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "sessionId");
            _cursorIndexOfResourceFileId = CursorUtil.getColumnIndex(_cursor, "resourceFileId");
            _cursorIndexOfSummaryJson = CursorUtil.getColumnIndex(_cursor, "summaryJson");
            _cursorIndexOfElapsedTime = CursorUtil.getColumnIndex(_cursor, "elapsedTime");
            _cursorIndexOfTrackTitle = CursorUtil.getColumnIndex(_cursor, "trackTitle");
            _cursorIndexOfSessionTitle = CursorUtil.getColumnIndex(_cursor, "sessionTitle");
            _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
            _cursorIndexOfIsGoSession = CursorUtil.getColumnIndex(_cursor, "isGoSession");
            _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
            _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
            // The list stays empty when the cursor has no rows.
            _result = new ArrayList<SessionCompleteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SessionCompleteEntity _item;
              final String _tmpObjectId;
              _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _converter.getClass();
              final Instant _tmpCreatedAt = Converters.toInstant(_tmp);
              // A null createdAt Instant throws, so callers get either a full list or an
              // exception.
              if (_tmpCreatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _converter.getClass();
              final Instant _tmpUpdatedAt = Converters.toInstant(_tmp_1);
              // updatedAt carries the same non-null requirement.
              if (_tmpUpdatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHidden)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
              }
              final Boolean _tmpHidden;
              if (_tmp_2 == null) {
                _tmpHidden = null;
              } else {
                _tmpHidden = _tmp_2 != 0;
              }
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDeleted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
              }
              final Boolean _tmpDeleted;
              if (_tmp_3 == null) {
                _tmpDeleted = null;
              } else {
                _tmpDeleted = _tmp_3 != 0;
              }
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSyncTime);
              }
              _converter.getClass();
              final Instant _tmpSyncTime = Converters.toInstant(_tmp_4);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpCommunityId;
              if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
              }
              final String _tmpTrackId;
              if (_cursor.isNull(_cursorIndexOfTrackId)) {
                _tmpTrackId = null;
              } else {
                _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
              }
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              final String _tmpResourceFileId;
              if (_cursor.isNull(_cursorIndexOfResourceFileId)) {
                _tmpResourceFileId = null;
              } else {
                _tmpResourceFileId = _cursor.getString(_cursorIndexOfResourceFileId);
              }
              final String _tmpSummaryJson;
              if (_cursor.isNull(_cursorIndexOfSummaryJson)) {
                _tmpSummaryJson = null;
              } else {
                _tmpSummaryJson = _cursor.getString(_cursorIndexOfSummaryJson);
              }
              final Double _tmpElapsedTime;
              if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                _tmpElapsedTime = null;
              } else {
                // elapsedTime stays null for a NULL column thanks to the boxed Double.
                _tmpElapsedTime = _cursor.getDouble(_cursorIndexOfElapsedTime);
              }
              final String _tmpTrackTitle;
              if (_cursor.isNull(_cursorIndexOfTrackTitle)) {
                _tmpTrackTitle = null;
              } else {
                _tmpTrackTitle = _cursor.getString(_cursorIndexOfTrackTitle);
              }
              final String _tmpSessionTitle;
              if (_cursor.isNull(_cursorIndexOfSessionTitle)) {
                _tmpSessionTitle = null;
              } else {
                _tmpSessionTitle = _cursor.getString(_cursorIndexOfSessionTitle);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsGoSession)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsGoSession);
              }
              final Boolean _tmpIsGoSession;
              if (_tmp_5 == null) {
                _tmpIsGoSession = null;
              } else {
                // Stored integers map to Boolean as in the other cases: 0 to false, nonzero to
                // true, NULL to null.
                _tmpIsGoSession = _tmp_5 != 0;
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final String _tmpMood;
              if (_cursor.isNull(_cursorIndexOfMood)) {
                _tmpMood = null;
              } else {
                _tmpMood = _cursor.getString(_cursorIndexOfMood);
              }
              // Positional construction, so column reads and constructor parameters must stay in
              // the same order.
              _item = new SessionCompleteEntity(_tmpObjectId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHidden,_tmpDeleted,_tmpSyncTime,_tmpUserId,_tmpCommunityId,_tmpTrackId,_tmpSessionId,_tmpResourceFileId,_tmpSummaryJson,_tmpElapsedTime,_tmpTrackTitle,_tmpSessionTitle,_tmpImageUrl,_tmpIsGoSession,_tmpCategory,_tmpMood);
              _result.add(_item);
            }
          } finally {
            // Cursor closed and release() called on every exit from this case.
            _cursor.close();
            _statement.release();
          }
          // Only reached when every row was read without an exception.
          object = _result;
          break;
        }
        // Activity log rows, read in one pass by readTrackEvents.
        case 3: {
          object = readTrackEvents();
          break;
        }
        // Sessions with attached lists, read in two passes with populateElements between them.
        case 4: {
          object = readSessionsWithPages();
          break;
        }
        // Catches every queryType not matched above, including negatives and values above 4, and
        // runs the same two-pass read as case 4.
        default: {
          object = readPagedSessions();
          break;
        }
      };
      // Every branch assigns an ArrayList to object, so this cast cannot fail for any queryType.
      return (ArrayList) object;
  }

  /**
   * Runs the whole query and mapping synchronously on whatever thread invokes it, returning the
   * list from queryByType as an Object.
   */
  @Override
  public final Object call() {
    return queryByType();
  }
}
