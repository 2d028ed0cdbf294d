/*
 * Turns the rows of one Room query, run through the database and converters held by a
 * RoomEnrollmentDao, into entity objects. The kind number picks the row layout and whether one
 * entity or a list comes back. call() is the entry point: it maps kinds 1, 4 and 5 itself and
 * hands every other kind to a loader method, and loadList and loadTrackLink then switch on kind
 * again. Each mapping runs the query, finds columns by name, reads the first row or every row,
 * builds entities, and closes the cursor and releases the query in a finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import com.telvora.storage.Converters;

import app.entity.ActivityLogEntity;
import app.entity.LocationDataPointEntity;
import app.entity.OGCoordinate;
import app.entity.RunWorkoutDataEntity;
import app.entity.SessionCompleteEntity;
import app.entity.SyncRecordEntity;
import app.entity.TrackCompleteEntity;
import app.entity.TrackEnrollmentEntity;
import app.entity.TrackVariableInstanceEntity;
import app.entity.UserEntity;
import androidx.room.util.CursorUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one prepared query on RoomEnrollmentDao and maps its rows into entity objects. kind picks both
 * the entity type and whether one row or a list is returned. call() returns a raw Object, so
 * callers must cast to the type that matches kind: ArrayList for 0, 6 and 9, UserEntity for 1,
 * TrackEnrollmentEntity for 2 and 3, TrackVariableInstanceEntity for 4, SessionCompleteEntity for
 * 5, TrackCompleteEntity for 7, RunWorkoutDataEntity for 8, LocationDataPointEntity for 10, and
 * ActivityLogEntity for any other value, negative ones included.
 */
public final class SyncRecordQueryTask implements Callable {
    /**
     * Supplies both the RoomDatabase that runs the query (its database field) and the Converters
     * instance that each mapping keeps in a local named rudderHelper (its converters field). The
     * constructor only stores this reference. Both fields are read again each time a mapping runs,
     * so they are seen as they are at call time, not as they were when the task was built.
     */
    public final RoomEnrollmentDao database;
    /**
     * Shared by every mapping. Each one calls release() on it after closing its cursor.
     */
    public final androidx.room.RoomSQLiteQuery query;
    // Selects which query result mapping call() runs.
    public final int kind;

    /**
     * Nothing is validated here. An unlisted kind is not rejected; it falls through to the
     * ActivityLogEntity mapping in call(). Every mapping ends by calling release() on this query after
     * closing its cursor.
     */
    public SyncRecordQueryTask(RoomEnrollmentDao database, androidx.room.RoomSQLiteQuery query, int kind) {
        // These three final fields are the task's only state. Every mapping releases the same
        // query object in its finally block, so the first run of call() or of a public loader is
        // the one that uses query before its release.
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    /**
     * Dispatches on kind with one switch. Exactly one query runs and one cursor is opened and
     * closed on every path, whichever branch is taken. Nothing is caught here, so an
     * IllegalStateException from a required timestamp, or any exception thrown inside Converters,
     * reaches whoever invokes call(). The cleanup in the chosen mapping's finally block still runs
     * first.
     */
    @Override
    public final Object call() {
        // The fields are copied into locals once. The inline branches for kinds 1, 4 and 5 use
        // these copies, while the loader methods read the fields again themselves.
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        RoomEnrollmentDao database = this.database;
        switch (kind) {
            case 0:
                return loadList();
            case 1: {
                androidx.room.RoomDatabase roomDatabase = database.database;
                Converters rudderHelper = database.converters;
                // The cursor is obtained before the try block. The finally block below, which runs
                // close() and query.release(), is therefore entered only after this call has returned a
                // cursor.
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    // Each index is looked up by column name through CursorUtil.getColumnIndex, so
                    // the order of columns in the SELECT does not matter. Only the names must
                    // match the strings used here.
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int emailIndex = CursorUtil.getColumnIndex(cursor, "email");
                    int firstNameIndex = CursorUtil.getColumnIndex(cursor, "firstName");
                    int lastNameIndex = CursorUtil.getColumnIndex(cursor, "lastName");
                    int locationIndex = CursorUtil.getColumnIndex(cursor, "location");
                    int genderIndex = CursorUtil.getColumnIndex(cursor, "gender");
                    int roleIndex = CursorUtil.getColumnIndex(cursor, "role");
                    int dateOfBirthIndex = CursorUtil.getColumnIndex(cursor, "dateOfBirth");
                    int emailVerifiedIndex = CursorUtil.getColumnIndex(cursor, "emailVerified");
                    int bioWeightIndex = CursorUtil.getColumnIndex(cursor, "bioWeight");
                    int bioHeightIndex = CursorUtil.getColumnIndex(cursor, "bioHeight");
                    int avatarUrlIndex = CursorUtil.getColumnIndex(cursor, "avatarUrl");
                    int avatarOptimizedUrlIndex = CursorUtil.getColumnIndex(cursor, "avatarOptimizedUrl");
                    int avatarThumbnailUrlIndex = CursorUtil.getColumnIndex(cursor, "avatarThumbnailUrl");
                    int isPrivateIndex = CursorUtil.getColumnIndex(cursor, "isPrivate");
                    int prefNotificationCommunityLikeIndex = CursorUtil.getColumnIndex(cursor, "prefNotificationCommunityLike");
                    int prefNotificationCommunityResponseIndex = CursorUtil.getColumnIndex(cursor, "prefNotificationCommunityResponse");
                    int prefNotificationCommunityMutualResponseIndex = CursorUtil.getColumnIndex(cursor, "prefNotificationCommunityMutualResponse");
                    int prefShareGoalIndex = CursorUtil.getColumnIndex(cursor, "prefShareGoal");
                    int prefShareCommunityStatsIndex = CursorUtil.getColumnIndex(cursor, "prefShareCommunityStats");
                    int prefShareCommunityActivityIndex = CursorUtil.getColumnIndex(cursor, "prefShareCommunityActivity");
                    int prefShareSessionActivityIndex = CursorUtil.getColumnIndex(cursor, "prefShareSessionActivity");
                    int prefShareWorkoutActivityIndex = CursorUtil.getColumnIndex(cursor, "prefShareWorkoutActivity");
                    // Stays null when the cursor has no rows. call() then returns null, so a
                    // caller that casts the result to UserEntity must still check for null before
                    // using it.
                    UserEntity userEntity = null;
                    // moveToFirst() places the cursor on the first row and returns false for an
                    // empty result. Only that row is mapped: if the query matches several users,
                    // the one it returns first is used and the rest are ignored.
                    if (cursor.moveToFirst()) {
                        // objectId is the only text column read without the isNull guard the other
                        // text columns use, so its value is whatever Cursor.getString gives for
                        // that column.
                        String objectId = cursor.getString(objectIdIndex);
                        // Set to null before any other reading and assigned only near the end,
                        // when its column is non-NULL. For a NULL column it keeps this null, which
                        // is the same result the ternary form gives the other flags.
                        Boolean prefShareWorkoutActivity = null;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        // This throws a NullPointerException when database.converters is null.
                        // It fails here, before any parsing, even though the Converters calls that
                        // follow are static and never use the instance. Every mapping in this
                        // class repeats this check once per mapped row.
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        // createdAt is required. A NULL column, or a null result from Converters.toInstant,
                        // aborts the whole call with IllegalStateException instead of producing an
                        // entity. updatedAt below follows the same rule.
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        // Integer flag columns become Boolean in two steps. A NULL column gives a
                        // null Integer and therefore a null Boolean; otherwise the flag is true
                        // for any nonzero value. For example 0 gives false, 1 gives true, and a
                        // stored 2 or -1 also gives true.
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                        // syncTime is optional, unlike createdAt and updatedAt. A null from Converters.toInstant
                        // is passed to the entity unchanged.
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        // Plain text columns follow one pattern: isNull is checked first and
                        // getString is called only for a non-NULL column, so a NULL column always
                        // reaches the entity as null.
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        String role = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
                        // dateOfBirth is optional: a null from Converters.toInstant is passed on
                        // with no IllegalStateException, unlike createdAt and updatedAt above.
                        Instant dateOfBirth = Converters.toInstant(cursor.isNull(dateOfBirthIndex) ? null : cursor.getString(dateOfBirthIndex));
                        Integer emailVerifiedValue = cursor.isNull(emailVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(emailVerifiedIndex));
                        Boolean emailVerified = emailVerifiedValue == null ? null : Boolean.valueOf(emailVerifiedValue.intValue() != 0);
                        // Real columns are read with getDouble only when non-NULL and then boxed,
                        // so a missing weight or height reaches the entity as null, not as 0.0. A
                        // stored 0 arrives as 0.0, which keeps absent and zero apart.
                        Double bioWeight = cursor.isNull(bioWeightIndex) ? null : Double.valueOf(cursor.getDouble(bioWeightIndex));
                        Double bioHeight = cursor.isNull(bioHeightIndex) ? null : Double.valueOf(cursor.getDouble(bioHeightIndex));
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String avatarOptimizedUrl = cursor.isNull(avatarOptimizedUrlIndex) ? null : cursor.getString(avatarOptimizedUrlIndex);
                        String avatarThumbnailUrl = cursor.isNull(avatarThumbnailUrlIndex) ? null : cursor.getString(avatarThumbnailUrlIndex);
                        Integer isPrivateValue = cursor.isNull(isPrivateIndex) ? null : Integer.valueOf(cursor.getInt(isPrivateIndex));
                        Boolean isPrivate = isPrivateValue == null ? null : Boolean.valueOf(isPrivateValue.intValue() != 0);
                        Integer prefNotificationCommunityLikeValue = cursor.isNull(prefNotificationCommunityLikeIndex) ? null : Integer.valueOf(cursor.getInt(prefNotificationCommunityLikeIndex));
                        Boolean prefNotificationCommunityLike = prefNotificationCommunityLikeValue == null ? null : Boolean.valueOf(prefNotificationCommunityLikeValue.intValue() != 0);
                        Integer prefNotificationCommunityResponseValue = cursor.isNull(prefNotificationCommunityResponseIndex) ? null : Integer.valueOf(cursor.getInt(prefNotificationCommunityResponseIndex));
                        Boolean prefNotificationCommunityResponse = prefNotificationCommunityResponseValue == null ? null : Boolean.valueOf(prefNotificationCommunityResponseValue.intValue() != 0);
                        Integer prefNotificationCommunityMutualResponseValue = cursor.isNull(prefNotificationCommunityMutualResponseIndex) ? null : Integer.valueOf(cursor.getInt(prefNotificationCommunityMutualResponseIndex));
                        Boolean prefNotificationCommunityMutualResponse = prefNotificationCommunityMutualResponseValue == null ? null : Boolean.valueOf(prefNotificationCommunityMutualResponseValue.intValue() != 0);
                        Integer prefShareGoalValue = cursor.isNull(prefShareGoalIndex) ? null : Integer.valueOf(cursor.getInt(prefShareGoalIndex));
                        Boolean prefShareGoal = prefShareGoalValue == null ? null : Boolean.valueOf(prefShareGoalValue.intValue() != 0);
                        Integer prefShareCommunityStatsValue = cursor.isNull(prefShareCommunityStatsIndex) ? null : Integer.valueOf(cursor.getInt(prefShareCommunityStatsIndex));
                        Boolean prefShareCommunityStats = prefShareCommunityStatsValue == null ? null : Boolean.valueOf(prefShareCommunityStatsValue.intValue() != 0);
                        Integer prefShareCommunityActivityValue = cursor.isNull(prefShareCommunityActivityIndex) ? null : Integer.valueOf(cursor.getInt(prefShareCommunityActivityIndex));
                        Boolean prefShareCommunityActivity = prefShareCommunityActivityValue == null ? null : Boolean.valueOf(prefShareCommunityActivityValue.intValue() != 0);
                        Integer prefShareSessionActivityValue = cursor.isNull(prefShareSessionActivityIndex) ? null : Integer.valueOf(cursor.getInt(prefShareSessionActivityIndex));
                        Boolean prefShareSessionActivity = prefShareSessionActivityValue == null ? null : Boolean.valueOf(prefShareSessionActivityValue.intValue() != 0);
                        Integer prefShareWorkoutActivityValue = cursor.isNull(prefShareWorkoutActivityIndex) ? null : Integer.valueOf(cursor.getInt(prefShareWorkoutActivityIndex));
                        if (prefShareWorkoutActivityValue != null) {
                            prefShareWorkoutActivity = Boolean.valueOf(prefShareWorkoutActivityValue.intValue() != 0);
                        }
                        // The arguments must follow the UserEntity constructor's order. Many
                        // neighbouring arguments here are Strings or Booleans, so swapping two of
                        // them would still compile and would quietly put values into the wrong
                        // fields.
                        userEntity = new UserEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, email, firstName, lastName, location, gender, role, dateOfBirth, emailVerified, bioWeight, bioHeight, avatarUrl, avatarOptimizedUrl, avatarThumbnailUrl, isPrivate, prefNotificationCommunityLike, prefNotificationCommunityResponse, prefNotificationCommunityMutualResponse, prefShareGoal, prefShareCommunityStats, prefShareCommunityActivity, prefShareSessionActivity, prefShareWorkoutActivity);
                    }
                    // Returned from inside try, so the finally block closes the cursor and
                    // releases the query after the entity is built but before call() hands it
                    // back.
                    return userEntity;
                } finally {
                    // close() runs before release(). Both run whether the block returned normally
                    // or threw, for example when a NULL createdAt aborted the mapping.
                    cursor.close();
                    query.release();
                }
            }
            // Kinds 2 and 3 both go to loadTrackLink, which switches on kind again. Its two
            // branches hold the same mapping, so any difference between the kinds comes only from
            // the query the caller built.
            case 2:
                return loadTrackLink();
            case 3:
                return loadTrackLink();
            // Maps one row into a TrackVariableInstanceEntity. After the six common columns it
            // reads owner, variable and four value columns of different types: text, real, integer
            // flag and timestamp. Each is read on its own, so a row can hold any mix of them, and
            // the NULL ones arrive as null.
            case 4: {
                androidx.room.RoomDatabase roomDatabase = database.database;
                Converters rudderHelper = database.converters;
                // With false as the last argument, DBUtil.query does not copy the result into an
                // in-memory cursor. The returned cursor reads from the database until close() in
                // the finally block.
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int ownerIndex = CursorUtil.getColumnIndex(cursor, "owner");
                    int variableIndex = CursorUtil.getColumnIndex(cursor, "variable");
                    int stringValueIndex = CursorUtil.getColumnIndex(cursor, "stringValue");
                    int numberValueIndex = CursorUtil.getColumnIndex(cursor, "numberValue");
                    int booleanValueIndex = CursorUtil.getColumnIndex(cursor, "booleanValue");
                    int dateValueIndex = CursorUtil.getColumnIndex(cursor, "dateValue");
                    TrackVariableInstanceEntity trackVariableInstanceEntity = null;
                    if (cursor.moveToFirst()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String owner = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
                        String variable = cursor.isNull(variableIndex) ? null : cursor.getString(variableIndex);
                        String stringValue = cursor.isNull(stringValueIndex) ? null : cursor.getString(stringValueIndex);
                        // numberValue keeps a NULL column as null instead of 0.0. booleanValue
                        // uses the same zero test as the other flags: 0 gives false, 1 or 5 gives
                        // true, and NULL stays null.
                        Double numberValue = cursor.isNull(numberValueIndex) ? null : Double.valueOf(cursor.getDouble(numberValueIndex));
                        Integer booleanValueRaw = cursor.isNull(booleanValueIndex) ? null : Integer.valueOf(cursor.getInt(booleanValueIndex));
                        Boolean booleanValue = booleanValueRaw == null ? null : Boolean.valueOf(booleanValueRaw.intValue() != 0);
                        // dateValue is converted inline as the last argument. It is optional, so a
                        // null from Converters.toInstant is passed into the entity rather than
                        // raising the IllegalStateException that createdAt would.
                        trackVariableInstanceEntity = new TrackVariableInstanceEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, owner, variable, stringValue, numberValue, booleanValue, Converters.toInstant(cursor.isNull(dateValueIndex) ? null : cursor.getString(dateValueIndex)));
                    }
                    // null when the query found no row. In that case no column is read, so a query
                    // with no rows can never fail on the required timestamps.
                    return trackVariableInstanceEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Single-row SessionCompleteEntity mapping. The kind 6 branch of loadList reads the
            // same nineteen columns in the same order over every row, so a column change made in
            // one branch has to be made in the other to keep kinds 5 and 6 alike.
            case 5: {
                androidx.room.RoomDatabase roomDatabase = database.database;
                Converters rudderHelper = database.converters;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
                    int communityIdIndex = CursorUtil.getColumnIndex(cursor, "communityId");
                    int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
                    int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
                    int resourceFileIdIndex = CursorUtil.getColumnIndex(cursor, "resourceFileId");
                    int summaryJsonIndex = CursorUtil.getColumnIndex(cursor, "summaryJson");
                    int elapsedTimeIndex = CursorUtil.getColumnIndex(cursor, "elapsedTime");
                    int trackTitleIndex = CursorUtil.getColumnIndex(cursor, "trackTitle");
                    int sessionTitleIndex = CursorUtil.getColumnIndex(cursor, "sessionTitle");
                    int imageUrlIndex = CursorUtil.getColumnIndex(cursor, "imageUrl");
                    int isGoSessionIndex = CursorUtil.getColumnIndex(cursor, "isGoSession");
                    int categoryIndex = CursorUtil.getColumnIndex(cursor, "category");
                    int moodIndex = CursorUtil.getColumnIndex(cursor, "mood");
                    SessionCompleteEntity sessionCompleteEntity = null;
                    if (cursor.moveToFirst()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String communityId = cursor.isNull(communityIdIndex) ? null : cursor.getString(communityIdIndex);
                        String trackId = cursor.isNull(trackIdIndex) ? null : cursor.getString(trackIdIndex);
                        String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        String resourceFileId = cursor.isNull(resourceFileIdIndex) ? null : cursor.getString(resourceFileIdIndex);
                        // summaryJson is passed on as raw text. No parsing happens here, so its
                        // content is not checked at this point.
                        String summaryJson = cursor.isNull(summaryJsonIndex) ? null : cursor.getString(summaryJsonIndex);
                        // elapsedTime is read with getDouble and kept null for a NULL column, so
                        // the entity can tell a missing time from a zero one.
                        Double elapsedTime = cursor.isNull(elapsedTimeIndex) ? null : Double.valueOf(cursor.getDouble(elapsedTimeIndex));
                        String trackTitle = cursor.isNull(trackTitleIndex) ? null : cursor.getString(trackTitleIndex);
                        String sessionTitle = cursor.isNull(sessionTitleIndex) ? null : cursor.getString(sessionTitleIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        Integer isGoSessionValue = cursor.isNull(isGoSessionIndex) ? null : Integer.valueOf(cursor.getInt(isGoSessionIndex));
                        // The last three values, isGoSession, category and mood, are computed
                        // inline inside the constructor call. isGoSession uses the same nonzero
                        // test as the other flags, so 0 gives false and 1 gives true.
                        sessionCompleteEntity = new SessionCompleteEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, userId, communityId, trackId, sessionId, resourceFileId, summaryJson, elapsedTime, trackTitle, sessionTitle, imageUrl, isGoSessionValue == null ? null : Boolean.valueOf(isGoSessionValue.intValue() != 0), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.isNull(moodIndex) ? null : cursor.getString(moodIndex));
                    }
                    return sessionCompleteEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kinds 0, 6 and 9 all return an ArrayList from loadList, which tells them apart by
            // kind: its elements are SyncRecordEntity for 0, SessionCompleteEntity for 6 and
            // RunWorkoutDataEntity for 9.
            case 6:
                return loadList();
            // Kinds 7, 8 and 10 each go to a private single-row loader that does not switch on
            // kind again.
            case 7:
                return loadTrackInfo();
            case 8:
                return loadSessionActivity();
            case 9:
                return loadList();
            case 10:
                return loadGpsPoint();
            // loadActivityValue does not read kind, so no value that reaches this branch is
            // rejected.
            default:
                return loadActivityValue();
        }
    }

    /**
     * Runs the query and maps every row into a list, choosing the entity type by kind: 0 gives
     * SyncRecordEntity, 6 gives SessionCompleteEntity, and any other value takes the default
     * branch with RunWorkoutDataEntity. The method is public, so a direct caller with a kind other
     * than 0, 6 or 9 also gets RunWorkoutDataEntity rows. An empty result gives an empty list,
     * never null.
     */
    public final ArrayList loadList() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        RoomEnrollmentDao database = this.database;
        switch (kind) {
            case 0: {
                androidx.room.RoomDatabase roomDatabase = database.database;
                Converters rudderHelper = database.converters;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int ownerIdIndex = CursorUtil.getColumnIndex(cursor, "ownerId");
                    int recordDateIndex = CursorUtil.getColumnIndex(cursor, "recordDate");
                    int changeIndex = CursorUtil.getColumnIndex(cursor, "change");
                    int objTypeIndex = CursorUtil.getColumnIndex(cursor, "objType");
                    int objRefIndex = CursorUtil.getColumnIndex(cursor, "objRef");
                    int localObjRefIndex = CursorUtil.getColumnIndex(cursor, "localObjRef");
                    int sourceIndex = CursorUtil.getColumnIndex(cursor, "source");
                    // The list is sized from getCount() before the loop. For a result of 3 rows it
                    // starts with capacity 3, and the loop then adds exactly one entity for each
                    // row.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // A cursor fresh from the query stands before its first row, so moveToNext()
                    // visits the first row first and returns false after the last one. With zero
                    // rows the body never runs.
                    while (cursor.moveToNext()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String ownerId = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                        // recordDate gets no null check, so a null from Converters.toInstant goes
                        // into the SyncRecordEntity as it is, unlike createdAt and updatedAt.
                        Instant recordDate = Converters.toInstant(cursor.isNull(recordDateIndex) ? null : cursor.getString(recordDateIndex));
                        // change, objType, objRef, localObjRef and source are kept as the stored
                        // text. Nothing here compares them against a set of expected values.
                        String change = cursor.isNull(changeIndex) ? null : cursor.getString(changeIndex);
                        String objType = cursor.isNull(objTypeIndex) ? null : cursor.getString(objTypeIndex);
                        String objRef = cursor.isNull(objRefIndex) ? null : cursor.getString(objRefIndex);
                        String localObjRef = cursor.isNull(localObjRefIndex) ? null : cursor.getString(localObjRefIndex);
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        // Each entity is built and added one row at a time. If a later row throws,
                        // the entities already in the list are not returned, because the exception
                        // leaves through the finally block and the list goes with it.
                        SyncRecordEntity syncRecordEntity = new SyncRecordEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, ownerId, recordDate, change, objType, objRef, localObjRef, source);
                        list.add(syncRecordEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Reads the same columns and builds the same SessionCompleteEntity as the kind 5
            // branch of call(), but for every row instead of only the first.
            case 6: {
                androidx.room.RoomDatabase roomDatabase = database.database;
                Converters rudderHelper = database.converters;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
                    int communityIdIndex = CursorUtil.getColumnIndex(cursor, "communityId");
                    int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
                    int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
                    int resourceFileIdIndex = CursorUtil.getColumnIndex(cursor, "resourceFileId");
                    int summaryJsonIndex = CursorUtil.getColumnIndex(cursor, "summaryJson");
                    int elapsedTimeIndex = CursorUtil.getColumnIndex(cursor, "elapsedTime");
                    int trackTitleIndex = CursorUtil.getColumnIndex(cursor, "trackTitle");
                    int sessionTitleIndex = CursorUtil.getColumnIndex(cursor, "sessionTitle");
                    int imageUrlIndex = CursorUtil.getColumnIndex(cursor, "imageUrl");
                    int isGoSessionIndex = CursorUtil.getColumnIndex(cursor, "isGoSession");
                    int categoryIndex = CursorUtil.getColumnIndex(cursor, "category");
                    int moodIndex = CursorUtil.getColumnIndex(cursor, "mood");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String communityId = cursor.isNull(communityIdIndex) ? null : cursor.getString(communityIdIndex);
                        String trackId = cursor.isNull(trackIdIndex) ? null : cursor.getString(trackIdIndex);
                        String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        String resourceFileId = cursor.isNull(resourceFileIdIndex) ? null : cursor.getString(resourceFileIdIndex);
                        String summaryJson = cursor.isNull(summaryJsonIndex) ? null : cursor.getString(summaryJsonIndex);
                        Double elapsedTime = cursor.isNull(elapsedTimeIndex) ? null : Double.valueOf(cursor.getDouble(elapsedTimeIndex));
                        String trackTitle = cursor.isNull(trackTitleIndex) ? null : cursor.getString(trackTitleIndex);
                        String sessionTitle = cursor.isNull(sessionTitleIndex) ? null : cursor.getString(sessionTitleIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        // As in the single-row version, a NULL isGoSession, category or mood
                        // column gives null, not false or an empty string.
                        Integer isGoSessionValue = cursor.isNull(isGoSessionIndex) ? null : Integer.valueOf(cursor.getInt(isGoSessionIndex));
                        SessionCompleteEntity sessionCompleteEntity = new SessionCompleteEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, userId, communityId, trackId, sessionId, resourceFileId, summaryJson, elapsedTime, trackTitle, sessionTitle, imageUrl, isGoSessionValue == null ? null : Boolean.valueOf(isGoSessionValue.intValue() != 0), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.isNull(moodIndex) ? null : cursor.getString(moodIndex));
                        list.add(sessionCompleteEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Taken for kind 9 from call(), and for any kind other than 0 and 6 when loadList is
            // called directly. It maps every row into a RunWorkoutDataEntity using the same
            // columns that loadSessionActivity reads for a single row.
            default: {
                androidx.room.RoomDatabase roomDatabase = database.database;
                Converters rudderHelper = database.converters;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int ownerIndex = CursorUtil.getColumnIndex(cursor, "owner");
                    int sourceIndex = CursorUtil.getColumnIndex(cursor, "source");
                    int sourceIdIndex = CursorUtil.getColumnIndex(cursor, "sourceId");
                    int sourceNameIndex = CursorUtil.getColumnIndex(cursor, "sourceName");
                    int communityIdIndex = CursorUtil.getColumnIndex(cursor, "communityId");
                    int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
                    int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
                    int sessionElementIdIndex = CursorUtil.getColumnIndex(cursor, "sessionElementId");
                    int sessionTitleIndex = CursorUtil.getColumnIndex(cursor, "sessionTitle");
                    int trackTitleIndex = CursorUtil.getColumnIndex(cursor, "trackTitle");
                    int startDateIndex = CursorUtil.getColumnIndex(cursor, "startDate");
                    int startLatLngIndex = CursorUtil.getColumnIndex(cursor, "startLatLng");
                    int stopLatLngIndex = CursorUtil.getColumnIndex(cursor, "stopLatLng");
                    int runDurationIndex = CursorUtil.getColumnIndex(cursor, "runDuration");
                    int runDistanceIndex = CursorUtil.getColumnIndex(cursor, "runDistance");
                    int timezoneIndex = CursorUtil.getColumnIndex(cursor, "timezone");
                    int moodIndex = CursorUtil.getColumnIndex(cursor, "mood");
                    int tagsIndex = CursorUtil.getColumnIndex(cursor, "tags");
                    int locationIdsIndex = CursorUtil.getColumnIndex(cursor, "locationIds");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String owner = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        String sourceId = cursor.isNull(sourceIdIndex) ? null : cursor.getString(sourceIdIndex);
                        String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                        String communityId = cursor.isNull(communityIdIndex) ? null : cursor.getString(communityIdIndex);
                        String trackId = cursor.isNull(trackIdIndex) ? null : cursor.getString(trackIdIndex);
                        String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        String sessionElementId = cursor.isNull(sessionElementIdIndex) ? null : cursor.getString(sessionElementIdIndex);
                        String sessionTitle = cursor.isNull(sessionTitleIndex) ? null : cursor.getString(sessionTitleIndex);
                        String trackTitle = cursor.isNull(trackTitleIndex) ? null : cursor.getString(trackTitleIndex);
                        // startDate goes through the same Converters.toInstant as the required
                        // timestamps, but a null result is kept here instead of raising an
                        // exception.
                        Instant startDate = Converters.toInstant(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                        String startLatLngText = cursor.isNull(startLatLngIndex) ? null : cursor.getString(startLatLngIndex);
                        // Both coordinates go through the same two Converters calls. A NULL column is
                        // handed on as null rather than short-circuited, so what a missing
                        // coordinate becomes is decided inside those calls.
                        OGCoordinate startLatLng = Converters.toCoordinate(Converters.toPair(startLatLngText));
                        OGCoordinate stopLatLng = Converters.toCoordinate(Converters.toPair(cursor.isNull(stopLatLngIndex) ? null : cursor.getString(stopLatLngIndex)));
                        // runDuration and runDistance stay null for NULL columns, while a stored 0
                        // comes through as 0.0, so an absent value and a zero one remain
                        // distinguishable.
                        Double runDuration = cursor.isNull(runDurationIndex) ? null : Double.valueOf(cursor.getDouble(runDurationIndex));
                        Double runDistance = cursor.isNull(runDistanceIndex) ? null : Double.valueOf(cursor.getDouble(runDistanceIndex));
                        String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                        String mood = cursor.isNull(moodIndex) ? null : cursor.getString(moodIndex);
                        // tags and locationIds are stored as text and turned into Lists by Converters.toList.
                        // A NULL column is passed through to it in the same way.
                        List tags = Converters.toList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                        List locationIds = Converters.toList(cursor.isNull(locationIdsIndex) ? null : cursor.getString(locationIdsIndex));
                        // Twenty-six arguments in the RunWorkoutDataEntity constructor's order.
                        // This branch passes tags and locationIds from locals computed above,
                        // while loadSessionActivity converts them inline in the same two final
                        // positions.
                        RunWorkoutDataEntity runWorkoutDataEntity = new RunWorkoutDataEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, type, owner, source, sourceId, sourceName, communityId, trackId, sessionId, sessionElementId, sessionTitle, trackTitle, startDate, startLatLng, stopLatLng, runDuration, runDistance, timezone, mood, tags, locationIds);
                        list.add(runWorkoutDataEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Maps the first row of the query into an eight-column TrackEnrollmentEntity, or returns null
     * when there is no row. It switches on kind, but both branches run identical code, so kind 2,
     * kind 3 or any other value from a direct caller gives the same result. trackId and
     * trackEnrollmentEntity are declared before the switch and start as null, so a NULL trackId
     * column or an empty cursor leaves them null.
     */
    public final TrackEnrollmentEntity loadTrackLink() {
        RoomEnrollmentDao appDatabase = this.database;
        // Never reassigned. The deleted flag below uses it as the result for a nonzero value,
        // which makes that test give the same outcome as the != 0 test the other mappings use.
        boolean trueValue = true;
        int kind = this.kind;
        String trackId = null;
        TrackEnrollmentEntity trackEnrollmentEntity = null;
        androidx.room.RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 2: {
                androidx.room.RoomDatabase roomDatabase = appDatabase.database;
                Converters rudderHelper = appDatabase.converters;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
                    int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
                    if (cursor.moveToFirst()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        // For a stored 0 the ternary gives false; for 1 or any other nonzero value
                        // it gives trueValue, which is true; a NULL column gives null.
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() == 0 ? false : trueValue);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        // trackId is the one optional column in this method set by an if instead
                        // of a ternary. Skipping the assignment leaves the null it was declared
                        // with before the switch.
                        if (!cursor.isNull(trackIdIndex)) {
                            trackId = cursor.getString(trackIdIndex);
                        }
                        // Eight arguments: the six common fields, then userId and trackId.
                        trackEnrollmentEntity = new TrackEnrollmentEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, userId, trackId);
                    }
                    return trackEnrollmentEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Runs for kind 3 from call(), and for any value other than 2 when the method is
            // called directly. The body repeats the kind 2 branch line for line, so a change to
            // one branch needs the same change in the other to keep kinds 2 and 3 alike.
            default: {
                androidx.room.RoomDatabase roomDatabase = appDatabase.database;
                Converters rudderHelper = appDatabase.converters;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
                    int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
                    int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
                    int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
                    int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
                    int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
                    if (cursor.moveToFirst()) {
                        String objectId = cursor.getString(objectIdIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        rudderHelper.getClass();
                        Instant createdAt = Converters.toInstant(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                        Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                        Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                        // Same nonzero test through trueValue as in the kind 2 branch: 0 gives
                        // false, 3 gives true.
                        Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() == 0 ? false : trueValue);
                        Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        // Assigns the shared trackId local only for a non-NULL column; otherwise
                        // it keeps its initial null.
                        if (!cursor.isNull(trackIdIndex)) {
                            trackId = cursor.getString(trackIdIndex);
                        }
                        trackEnrollmentEntity = new TrackEnrollmentEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, userId, trackId);
                    }
                    return trackEnrollmentEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Maps the first row into a TrackCompleteEntity, or returns null when there is no row. After
     * the six common fields it reads nine text columns, each passed straight into the constructor
     * and each null when its column is NULL. Unlike loadList and loadTrackLink, it does not look
     * at kind.
     */
    private TrackCompleteEntity loadTrackInfo() {
        RoomEnrollmentDao appDatabase = this.database;
        androidx.room.RoomDatabase roomDatabase = appDatabase.database;
        Converters rudderHelper = appDatabase.converters;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
            int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
            int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
            int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
            int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            int communityIdIndex = CursorUtil.getColumnIndex(cursor, "communityId");
            int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
            int resourceFileIdIndex = CursorUtil.getColumnIndex(cursor, "resourceFileId");
            int trackTitleIndex = CursorUtil.getColumnIndex(cursor, "trackTitle");
            int imageUrlIndex = CursorUtil.getColumnIndex(cursor, "imageUrl");
            int categoryIndex = CursorUtil.getColumnIndex(cursor, "category");
            int moodIndex = CursorUtil.getColumnIndex(cursor, "mood");
            // iteration is read as text with getString, like the other trailing columns, and not
            // as a number.
            int iterationIndex = CursorUtil.getColumnIndex(cursor, "iteration");
            TrackCompleteEntity trackCompleteEntity = null;
            if (cursor.moveToFirst()) {
                String objectId = cursor.getString(objectIdIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                rudderHelper.getClass();
                Instant createdAt = Converters.toInstant(createdAtText);
                if (createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                if (updatedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                // The nine trailing arguments are read inline in the same order as the index
                // lookups above, ending with iteration. They are all Strings, so reordering one
                // list without the other would shift values between fields without a compile
                // error.
                trackCompleteEntity = new TrackCompleteEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(communityIdIndex) ? null : cursor.getString(communityIdIndex), cursor.isNull(trackIdIndex) ? null : cursor.getString(trackIdIndex), cursor.isNull(resourceFileIdIndex) ? null : cursor.getString(resourceFileIdIndex), cursor.isNull(trackTitleIndex) ? null : cursor.getString(trackTitleIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.isNull(moodIndex) ? null : cursor.getString(moodIndex), cursor.isNull(iterationIndex) ? null : cursor.getString(iterationIndex));
            }
            // null for an empty result. The finally block still closes the cursor and releases the
            // query.
            return trackCompleteEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Single-row counterpart of the default branch in loadList: the same twenty-six columns and
     * the same conversions, but only the first row, with null for an empty result. call() reaches
     * it for kind 8, and it ignores kind itself.
     */
    private RunWorkoutDataEntity loadSessionActivity() {
        RoomEnrollmentDao appDatabase = this.database;
        androidx.room.RoomDatabase roomDatabase = appDatabase.database;
        Converters rudderHelper = appDatabase.converters;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
            int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
            int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
            int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
            int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
            int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
            int ownerIndex = CursorUtil.getColumnIndex(cursor, "owner");
            int sourceIndex = CursorUtil.getColumnIndex(cursor, "source");
            int sourceIdIndex = CursorUtil.getColumnIndex(cursor, "sourceId");
            int sourceNameIndex = CursorUtil.getColumnIndex(cursor, "sourceName");
            int communityIdIndex = CursorUtil.getColumnIndex(cursor, "communityId");
            int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
            int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
            int sessionElementIdIndex = CursorUtil.getColumnIndex(cursor, "sessionElementId");
            int sessionTitleIndex = CursorUtil.getColumnIndex(cursor, "sessionTitle");
            int trackTitleIndex = CursorUtil.getColumnIndex(cursor, "trackTitle");
            int startDateIndex = CursorUtil.getColumnIndex(cursor, "startDate");
            int startLatLngIndex = CursorUtil.getColumnIndex(cursor, "startLatLng");
            int stopLatLngIndex = CursorUtil.getColumnIndex(cursor, "stopLatLng");
            int runDurationIndex = CursorUtil.getColumnIndex(cursor, "runDuration");
            int runDistanceIndex = CursorUtil.getColumnIndex(cursor, "runDistance");
            int timezoneIndex = CursorUtil.getColumnIndex(cursor, "timezone");
            int moodIndex = CursorUtil.getColumnIndex(cursor, "mood");
            int tagsIndex = CursorUtil.getColumnIndex(cursor, "tags");
            int locationIdsIndex = CursorUtil.getColumnIndex(cursor, "locationIds");
            RunWorkoutDataEntity runWorkoutDataEntity = null;
            if (cursor.moveToFirst()) {
                String objectId = cursor.getString(objectIdIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                rudderHelper.getClass();
                Instant createdAt = Converters.toInstant(createdAtText);
                if (createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                if (updatedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String owner = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
                String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                String sourceId = cursor.isNull(sourceIdIndex) ? null : cursor.getString(sourceIdIndex);
                String sourceName = cursor.isNull(sourceNameIndex) ? null : cursor.getString(sourceNameIndex);
                String communityId = cursor.isNull(communityIdIndex) ? null : cursor.getString(communityIdIndex);
                String trackId = cursor.isNull(trackIdIndex) ? null : cursor.getString(trackIdIndex);
                String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String sessionElementId = cursor.isNull(sessionElementIdIndex) ? null : cursor.getString(sessionElementIdIndex);
                String sessionTitle = cursor.isNull(sessionTitleIndex) ? null : cursor.getString(sessionTitleIndex);
                String trackTitle = cursor.isNull(trackTitleIndex) ? null : cursor.getString(trackTitleIndex);
                Instant startDate = Converters.toInstant(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                // The start coordinate is held in a local while the stop coordinate is read
                // inline. Both pass through the same toPair and toCoordinate chain as in the list
                // mapping, so a change to how coordinates are stored affects both places.
                String startLatLngText = cursor.isNull(startLatLngIndex) ? null : cursor.getString(startLatLngIndex);
                OGCoordinate startLatLng = Converters.toCoordinate(Converters.toPair(startLatLngText));
                OGCoordinate stopLatLng = Converters.toCoordinate(Converters.toPair(cursor.isNull(stopLatLngIndex) ? null : cursor.getString(stopLatLngIndex)));
                Double runDuration = cursor.isNull(runDurationIndex) ? null : Double.valueOf(cursor.getDouble(runDurationIndex));
                Double runDistance = cursor.isNull(runDistanceIndex) ? null : Double.valueOf(cursor.getDouble(runDistanceIndex));
                String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                String mood = cursor.isNull(moodIndex) ? null : cursor.getString(moodIndex);
                // tags and locationIds are converted inline as the last two arguments. A NULL
                // column is passed to Converters.toList as null, just as in the list mapping.
                runWorkoutDataEntity = new RunWorkoutDataEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, type, owner, source, sourceId, sourceName, communityId, trackId, sessionId, sessionElementId, sessionTitle, trackTitle, startDate, startLatLng, stopLatLng, runDuration, runDistance, timezone, mood, Converters.toList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex)), Converters.toList(cursor.isNull(locationIdsIndex) ? null : cursor.getString(locationIdsIndex)));
            }
            return runWorkoutDataEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps the first row into a LocationDataPointEntity, or returns null when there is none. It
     * requires three timestamps, createdAt, updatedAt and timestamp, and each one throws
     * IllegalStateException when null. Its numeric columns seg, lat, lng, altitude, ha and va are
     * read into primitives with no isNull check, so none of them can be null in the entity.
     */
    private LocationDataPointEntity loadGpsPoint() {
        RoomEnrollmentDao appDatabase = this.database;
        androidx.room.RoomDatabase roomDatabase = appDatabase.database;
        Converters rudderHelper = appDatabase.converters;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
            int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
            int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
            int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
            int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
            int segIndex = CursorUtil.getColumnIndex(cursor, "seg");
            int latIndex = CursorUtil.getColumnIndex(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndex(cursor, "lng");
            int altitudeIndex = CursorUtil.getColumnIndex(cursor, "altitude");
            int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
            int haIndex = CursorUtil.getColumnIndex(cursor, "ha");
            int vaIndex = CursorUtil.getColumnIndex(cursor, "va");
            LocationDataPointEntity locationDataPointEntity = null;
            if (cursor.moveToFirst()) {
                String objectId = cursor.getString(objectIdIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                rudderHelper.getClass();
                Instant createdAt = Converters.toInstant(createdAtText);
                if (createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                if (updatedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                // seg is read with getInt into a primitive int. For a NULL column the value comes
                // from the cursor's own handling of getInt, not from a check here.
                int seg = cursor.getInt(segIndex);
                // lat, lng and altitude are primitive doubles read without isNull, so a missing
                // value cannot be told apart from a stored number after this point.
                double lat = cursor.getDouble(latIndex);
                double lng = cursor.getDouble(lngIndex);
                double altitude = cursor.getDouble(altitudeIndex);
                Instant timestamp = Converters.toInstant(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                // timestamp is required here in the same way as createdAt and updatedAt. A row
                // with a NULL timestamp aborts the whole call instead of producing a partial
                // point.
                if (timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // ha and va are read with getDouble inline as the last two arguments, also without
                // a NULL check.
                locationDataPointEntity = new LocationDataPointEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, seg, lat, lng, altitude, timestamp, cursor.getDouble(haIndex), cursor.getDouble(vaIndex));
            }
            return locationDataPointEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps the first row into an ActivityLogEntity, or returns null when there is none. call()
     * reaches it for every kind that has no case of its own, and it does not read kind. value and
     * time are read as primitive doubles with no isNull check, while date is an optional Instant.
     */
    private ActivityLogEntity loadActivityValue() {
        RoomEnrollmentDao appDatabase = this.database;
        androidx.room.RoomDatabase roomDatabase = appDatabase.database;
        Converters rudderHelper = appDatabase.converters;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            int objectIdIndex = CursorUtil.getColumnIndex(cursor, "objectId");
            int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
            int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
            int deletedIndex = CursorUtil.getColumnIndex(cursor, "deleted");
            int syncTimeIndex = CursorUtil.getColumnIndex(cursor, "syncTime");
            int ownerIndex = CursorUtil.getColumnIndex(cursor, "owner");
            int activityIdIndex = CursorUtil.getColumnIndex(cursor, "activityId");
            int elementIdIndex = CursorUtil.getColumnIndex(cursor, "elementId");
            int sessionIdIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
            int trackIdIndex = CursorUtil.getColumnIndex(cursor, "trackId");
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            int valueIndex = CursorUtil.getColumnIndex(cursor, "value");
            int unitsIndex = CursorUtil.getColumnIndex(cursor, "units");
            int timeIndex = CursorUtil.getColumnIndex(cursor, "time");
            int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
            int groupIndex = CursorUtil.getColumnIndex(cursor, "group");
            ActivityLogEntity activityLogEntity = null;
            if (cursor.moveToFirst()) {
                String objectId = cursor.getString(objectIdIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                rudderHelper.getClass();
                Instant createdAt = Converters.toInstant(createdAtText);
                if (createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                if (updatedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Integer hiddenValue = cursor.isNull(hiddenIndex) ? null : Integer.valueOf(cursor.getInt(hiddenIndex));
                Boolean hidden = hiddenValue == null ? null : Boolean.valueOf(hiddenValue.intValue() != 0);
                Integer deletedValue = cursor.isNull(deletedIndex) ? null : Integer.valueOf(cursor.getInt(deletedIndex));
                Boolean deleted = deletedValue == null ? null : Boolean.valueOf(deletedValue.intValue() != 0);
                Instant syncTime = Converters.toInstant(cursor.isNull(syncTimeIndex) ? null : cursor.getString(syncTimeIndex));
                String owner = cursor.isNull(ownerIndex) ? null : cursor.getString(ownerIndex);
                String activityId = cursor.isNull(activityIdIndex) ? null : cursor.getString(activityIdIndex);
                String elementId = cursor.isNull(elementIdIndex) ? null : cursor.getString(elementIdIndex);
                String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String trackId = cursor.isNull(trackIdIndex) ? null : cursor.getString(trackIdIndex);
                // date is optional: a null from Converters.toInstant is stored as it is, unlike
                // the required createdAt and updatedAt.
                Instant date = Converters.toInstant(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex));
                // value and time are primitive doubles, so a NULL column cannot be carried into
                // the entity as null.
                double value = cursor.getDouble(valueIndex);
                String units = cursor.isNull(unitsIndex) ? null : cursor.getString(unitsIndex);
                double time = cursor.getDouble(timeIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // group is read inline as the last argument and, like the other text columns,
                // becomes null when its column is NULL.
                activityLogEntity = new ActivityLogEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, owner, activityId, elementId, sessionId, trackId, date, value, units, time, type, cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex));
            }
            // null when the query matched nothing. The finally block below still closes the cursor
            // and releases the query before this value leaves the method.
            return activityLogEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
