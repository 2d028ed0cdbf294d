/*
 * Builds and fills the SQLite insert statements for eight entity tables, with the table chosen by
 * the integer kind given at construction. Room's EntityInsertionAdapter calls createQuery() to get
 * the SQL text for its compiled statement. It then calls bind() with each entity to fill that
 * statement's numbered placeholders before running it. The two methods share only the final kind
 * field, and they agree because each switch lists its tables in the same order: 0 through 6 each
 * name one table, and every other value falls to the activity log. Inside bind(), dates,
 * coordinates and lists go through static Converters methods, booleans become 1 or 0, and a null
 * field becomes SQL NULL.
 */
package app.data;

import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;
import app.entity.ActivityLogEntity;
import app.entity.RunWorkoutDataEntity;
import app.entity.SessionCompleteEntity;
import app.entity.SyncRecordEntity;
import app.entity.TrackCompleteEntity;
import app.entity.TrackEnrollmentEntity;
import app.entity.TrackVariableInstanceEntity;
import app.entity.UserEntity;

/** Insert adapter whose SQL and bindings depend on the entity kind. */
public final class OGEntityInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /**
     * Selects the table in both createQuery() and bind(): 0 OGSyncRecord, 1 OGUser, 2
     * OGTrackEnrollment, 3 OGTrackVariableInstance, 4 OGSessionComplete, 5 OGTrackComplete, 6
     * OGRunWorkoutData, and any other value, negative ones included, OGActivityLog. Room reuses
     * the statement compiled from createQuery() across inserts, so bind() must see the same kind
     * that produced it; being final keeps the two matched.
     */
    public final int kind;
    /**
     * bind() reads this only for its converters field, as a null check before the first two date
     * conversions. The insert itself runs on the database handed to the superclass, not on this
     * object.
     */
    public final RoomEnrollmentDao database;

    /**
     * The kind is fixed for the life of the adapter, so one instance serves one table only.
     * appDatabase is kept only for its converters field, which bind() reads. oGDatabase goes to
     * the superclass unchanged.
     */
    public OGEntityInsertAdapter(RoomEnrollmentDao appDatabase, OGDatabase oGDatabase, int i) {
        // The superclass keeps this database to compile the SQL from createQuery() into a
        // statement and to execute it. It has to contain the table that the chosen kind names.
        super(oGDatabase);
        // Any int is accepted here; values outside 0 to 6 are not rejected but select the
        // OGActivityLog SQL and bind path.
        this.kind = i;
        this.database = appDatabase;
    }

    /**
     * Room calls this when it needs a newly compiled statement rather than once per insert, so the
     * string must be stable for a given adapter; here it depends only on the final kind.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {

        // Each kind here must stay paired with the same kind in bind(). The table chosen here decides
        // which entity class bind() casts to and how many numbered places it fills. If the two
        // switches disagree, a statement ends up with places left over or with numbers past its
        // last placeholder.
        switch (this.kind) {
            // Kind 0 is the only one using INSERT OR ABORT. A row that breaks a uniqueness
            // constraint of OGSyncRecord makes SQLite abort this statement and report an error,
            // leaving the stored row as it was, instead of replacing it.
            case 0:
                // 13 columns and 13 placeholders, matched by numbers 1 through 13 in case 0 of
                // bind(). Places 7 to 13 hold the sync-record fields that follow the six shared
                // columns.
                return "INSERT OR ABORT INTO `OGSyncRecord` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`ownerId`,`recordDate`,`change`,`objType`,`objRef`,`localObjRef`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // With INSERT OR REPLACE, SQLite deletes any stored OGUser row that conflicts on a
            // uniqueness constraint and then inserts this one. Reinserting a user therefore
            // rewrites the whole row, so a column bound as NULL becomes NULL even if it held a
            // value before.
            case 1:
                // 28 columns and 28 placeholders. In bind(), case 1 uses the numbers 1 through 28 in
                // exactly this column order. Adding, removing or moving a column means renumbering
                // every later field in that case.
                return "INSERT OR REPLACE INTO `OGUser` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`email`,`firstName`,`lastName`,`location`,`gender`,`role`,`dateOfBirth`,`emailVerified`,`bioWeight`,`bioHeight`,`avatarUrl`,`avatarOptimizedUrl`,`avatarThumbnailUrl`,`isPrivate`,`prefNotificationCommunityLike`,`prefNotificationCommunityResponse`,`prefNotificationCommunityMutualResponse`,`prefShareGoal`,`prefShareCommunityStats`,`prefShareCommunityActivity`,`prefShareSessionActivity`,`prefShareWorkoutActivity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Same REPLACE policy as kind 1: a later insert that collides with a stored
            // OGTrackEnrollment row on a unique constraint removes that row before adding the new
            // one, so the newest values win.
            case 2:
                // 8 columns and 8 placeholders, matched by numbers 1 through 8 in case 2 of bind().
                return "INSERT OR REPLACE INTO `OGTrackEnrollment` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`trackId`) VALUES (?,?,?,?,?,?,?,?)";
            // Kind 3 has four value columns, stringValue, numberValue, booleanValue and dateValue.
            // bind() fills each independently, so a row may carry any mix of them with the rest
            // NULL.
            case 3:
                // 12 columns and 12 placeholders, matched by numbers 1 through 12 in case 3 of
                // bind().
                return "INSERT OR REPLACE INTO `OGTrackVariableInstance` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`variable`,`stringValue`,`numberValue`,`booleanValue`,`dateValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            // Kind 4 mixes text with a double for elapsedTime at place 13 and a 1-or-0 isGoSession
            // at place 17. The column order here is what tells bind() which setter belongs to
            // which number.
            case 4:
                // 19 columns and 19 placeholders, matched by numbers 1 through 19 in case 4 of
                // bind().
                return "INSERT OR REPLACE INTO `OGSessionComplete` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`communityId`,`trackId`,`sessionId`,`resourceFileId`,`summaryJson`,`elapsedTime`,`trackTitle`,`sessionTitle`,`imageUrl`,`isGoSession`,`category`,`mood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // After the six shared columns, kind 5 binds only text, with iteration stored as a
            // string at place 15.
            case 5:
                // 15 columns and 15 placeholders, matched by numbers 1 through 15 in case 5 of
                // bind().
                return "INSERT OR REPLACE INTO `OGTrackComplete` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`communityId`,`trackId`,`resourceFileId`,`trackTitle`,`imageUrl`,`category`,`mood`,`iteration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Kind 6 is the only table whose columns use Converters beyond fromInstant:
            // startLatLng and stopLatLng at places 19 and 20, and tags and locationIds at 25 and
            // 26.
            case 6:
                // 26 columns and 26 placeholders, matched by numbers 1 through 26 in case 6 of
                // bind().
                return "INSERT OR REPLACE INTO `OGRunWorkoutData` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`type`,`owner`,`source`,`sourceId`,`sourceName`,`communityId`,`trackId`,`sessionId`,`sessionElementId`,`sessionTitle`,`trackTitle`,`startDate`,`startLatLng`,`stopLatLng`,`runDuration`,`runDistance`,`timezone`,`mood`,`tags`,`locationIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Reached for kind 7 and for any value not listed above, so an unexpected kind still
            // yields SQL for OGActivityLog rather than an error here.
            default:
                // Every identifier is backtick-quoted, and `group` needs it because GROUP is an
                // SQL keyword. 17 columns and 17 placeholders, matched by numbers 1 through 17 in
                // the default case of bind().
                return "INSERT OR REPLACE INTO `OGActivityLog` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`activityId`,`elementId`,`sessionId`,`trackId`,`date`,`value`,`units`,`time`,`type`,`group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * The number passed with each field is its 1-based place in the column list that createQuery() returns
     * for the same kind. The entity must be the class that the kind expects, or the cast at the
     * top of the case throws ClassCastException. All eight kinds share the first six places:
     * objectId, createdAt, updatedAt, hidden, deleted and syncTime.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // kind and database are copied into locals once on entry. Both fields are final, so the
        // copies only shorten the reads below.
        int kind = this.kind;
        RoomEnrollmentDao appDatabase = this.database;
        // Every case first casts entity, then binds place 1 from objectId, and then returns from
        // its last binding; nothing runs after the switch.
        switch (kind) {
            case 0: {
                // A SyncRecordEntity is required here. Any other object throws ClassCastException
                // at this cast, before any place is bound.
                SyncRecordEntity syncRecordEntity = (SyncRecordEntity) entity;
                // In every case, objectId is the one field bound with no null branch, so a null
                // objectId reaches bindString unchanged instead of being turned into SQL NULL.
                statement.bindString(1, syncRecordEntity.objectId);
                // null check on the converters instance
                appDatabase.converters.getClass();
                // Converters.fromInstant is called through the class rather than through converters, so the
                // getClass() call is the only use of the instance. It throws NullPointerException
                // when converters is null, and that happens before any date is converted.
                String createdAt = Converters.fromInstant(syncRecordEntity.createdAt);
                // fromInstant yields a String or null. The null branch writes SQL NULL at place 2,
                // so an entity with no converted createdAt still inserts, with that column empty.
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                // The same guard is repeated before updatedAt. syncTime and the later dates call
                // Converters.fromInstant with no guard of their own.
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(syncRecordEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                // Booleans are stored as integers: true gives 1, false gives 0 and null stays
                // null. For example, hidden = Boolean.TRUE binds 1 at place 4, and hidden = null
                // binds NULL.
                Boolean hidden = syncRecordEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    // bindLong takes a long, so the int 0 or 1 widens to 0L or 1L.
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = syncRecordEntity.deleted;
                // Same mapping as hidden, written with the test reversed: deleted != null picks
                // the 1-or-0 branch, so Boolean.FALSE binds 0, not NULL.
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                // fromInstant is static, so the converters instance plays no part in this result
                // or in any later date.
                String syncTime = Converters.fromInstant(syncRecordEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                // Plain text fields from here on are bound as they are, with null turned into SQL
                // NULL. An empty string stays an empty string.
                String ownerId = syncRecordEntity.ownerId;
                if (ownerId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, ownerId);
                }
                // recordDate goes through the same fromInstant conversion as the shared timestamps
                // and lands at place 8.
                String recordDate = Converters.fromInstant(syncRecordEntity.recordDate);
                if (recordDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, recordDate);
                }
                // change, objType, objRef and localObjRef fill places 9 to 12 in the order of the
                // column list.
                String change = syncRecordEntity.change;
                if (change == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, change);
                }
                String objType = syncRecordEntity.objType;
                if (objType == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, objType);
                }
                String objRef = syncRecordEntity.objRef;
                if (objRef == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, objRef);
                }
                String localObjRef = syncRecordEntity.localObjRef;
                if (localObjRef == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, localObjRef);
                }
                String source = syncRecordEntity.source;
                if (source == null) {
                    statement.bindNull(13);
                    // source fills place 13, the last placeholder of the OGSyncRecord statement.
                    // Both branches return, which ends bind() and keeps control from falling
                    // through into case 1 and its UserEntity cast.
                    return;
                } else {
                    statement.bindString(13, source);
                    return;
                }
            }
            case 1: {
                // Kind 1 needs a UserEntity and has the widest column list, 28 places.
                UserEntity userEntity = (UserEntity) entity;
                statement.bindString(1, userEntity.objectId);
                // The converters check is repeated in each case because each case is reached on
                // its own. Only createdAt and updatedAt are preceded by it.
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(userEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(userEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = userEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = userEntity.deleted;
                Integer deletedValue = deleted == null ? null : Integer.valueOf(deleted.booleanValue() ? 1 : 0);
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(userEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                // email through role, places 7 to 12, are copied verbatim. The number passed, not
                // the field name, decides which column each value lands in.
                String email = userEntity.email;
                if (email == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, email);
                }
                String firstName = userEntity.firstName;
                if (firstName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, firstName);
                }
                String lastName = userEntity.lastName;
                if (lastName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, lastName);
                }
                String location = userEntity.location;
                if (location == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, location);
                }
                String gender = userEntity.gender;
                if (gender == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, gender);
                }
                String role = userEntity.role;
                if (role == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, role);
                }
                // dateOfBirth is the only converted date among the user columns, at place 13
                // between role and emailVerified.
                String dateOfBirth = Converters.fromInstant(userEntity.dateOfBirth);
                if (dateOfBirth == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, dateOfBirth);
                }
                // emailVerified, like the other Boolean fields below, becomes 1, 0 or NULL; for
                // example, Boolean.FALSE binds 0 at place 14.
                Boolean emailVerified = userEntity.emailVerified;
                Integer emailVerifiedValue = emailVerified == null ? null : Integer.valueOf(emailVerified.booleanValue() ? 1 : 0);
                if (emailVerifiedValue == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, emailVerifiedValue.intValue());
                }
                // bioWeight and bioHeight bind as doubles at 15 and 16. A null Double takes
                // bindNull instead of being unboxed, which would throw NullPointerException.
                Double bioWeight = userEntity.bioWeight;
                if (bioWeight == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, bioWeight.doubleValue());
                }
                Double bioHeight = userEntity.bioHeight;
                if (bioHeight == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, bioHeight.doubleValue());
                }
                // The three avatar URLs, places 17 to 19, are independent, so any of them may be
                // null on its own.
                String avatarUrl = userEntity.avatarUrl;
                if (avatarUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, avatarUrl);
                }
                String avatarOptimizedUrl = userEntity.avatarOptimizedUrl;
                if (avatarOptimizedUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, avatarOptimizedUrl);
                }
                String avatarThumbnailUrl = userEntity.avatarThumbnailUrl;
                if (avatarThumbnailUrl == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, avatarThumbnailUrl);
                }
                // isPrivate starts a run of nine Boolean columns, places 20 to 28, all mapped the
                // same way to 1, 0 or NULL.
                Boolean isPrivate = userEntity.isPrivate;
                Integer isPrivateValue = isPrivate == null ? null : Integer.valueOf(isPrivate.booleanValue() ? 1 : 0);
                if (isPrivateValue == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, isPrivateValue.intValue());
                }
                // prefNotificationCommunityLike is read into a shorter local but still binds at
                // place 21, the column named in createQuery().
                Boolean communityLike = userEntity.prefNotificationCommunityLike;
                Integer communityLikeValue = communityLike == null ? null : Integer.valueOf(communityLike.booleanValue() ? 1 : 0);
                if (communityLikeValue == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, communityLikeValue.intValue());
                }
                Boolean communityResponse = userEntity.prefNotificationCommunityResponse;
                Integer communityResponseValue = communityResponse == null ? null : Integer.valueOf(communityResponse.booleanValue() ? 1 : 0);
                if (communityResponseValue == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, communityResponseValue.intValue());
                }
                Boolean mutualResponse = userEntity.prefNotificationCommunityMutualResponse;
                Integer mutualResponseValue = mutualResponse == null ? null : Integer.valueOf(mutualResponse.booleanValue() ? 1 : 0);
                if (mutualResponseValue == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, mutualResponseValue.intValue());
                }
                // The prefShare flags at 24 to 27 follow the notification flags. Swapping two of
                // these blocks would store each value in the other's column with no error, since
                // all bind as integers.
                Boolean shareGoal = userEntity.prefShareGoal;
                Integer shareGoalValue = shareGoal == null ? null : Integer.valueOf(shareGoal.booleanValue() ? 1 : 0);
                if (shareGoalValue == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, shareGoalValue.intValue());
                }
                Boolean shareCommunityStats = userEntity.prefShareCommunityStats;
                Integer shareCommunityStatsValue = shareCommunityStats == null ? null : Integer.valueOf(shareCommunityStats.booleanValue() ? 1 : 0);
                if (shareCommunityStatsValue == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, shareCommunityStatsValue.intValue());
                }
                Boolean shareCommunityActivity = userEntity.prefShareCommunityActivity;
                Integer shareCommunityActivityValue = shareCommunityActivity == null ? null : Integer.valueOf(shareCommunityActivity.booleanValue() ? 1 : 0);
                if (shareCommunityActivityValue == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, shareCommunityActivityValue.intValue());
                }
                Boolean shareSessionActivity = userEntity.prefShareSessionActivity;
                Integer shareSessionActivityValue = shareSessionActivity == null ? null : Integer.valueOf(shareSessionActivity.booleanValue() ? 1 : 0);
                if (shareSessionActivityValue == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, shareSessionActivityValue.intValue());
                }
                Boolean shareWorkoutActivity = userEntity.prefShareWorkoutActivity;
                // Place 28 is the last one and must equal the placeholder count of the OGUser
                // statement in createQuery().
                Integer shareWorkoutActivityValue = shareWorkoutActivity != null ? Integer.valueOf(shareWorkoutActivity.booleanValue() ? 1 : 0) : null;
                if (shareWorkoutActivityValue == null) {
                    statement.bindNull(28);
                    // Both branches return, so the TrackEnrollmentEntity cast in case 2 is never
                    // reached with a UserEntity.
                    return;
                } else {
                    statement.bindLong(28, shareWorkoutActivityValue.intValue());
                    return;
                }
            }
            case 2: {
                // Kind 2 is the shortest path, eight places: the six shared columns plus userId
                // and trackId.
                TrackEnrollmentEntity trackEnrollmentEntity = (TrackEnrollmentEntity) entity;
                statement.bindString(1, trackEnrollmentEntity.objectId);
                // This reads appDatabase.converters, so a null appDatabase would throw
                // NullPointerException here, after place 1 is already bound.
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(trackEnrollmentEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(trackEnrollmentEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = trackEnrollmentEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = trackEnrollmentEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(trackEnrollmentEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                // userId and trackId are stored as text and may each be null; nothing here checks
                // them against other rows.
                String userId = trackEnrollmentEntity.userId;
                if (userId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userId);
                }
                String trackId = trackEnrollmentEntity.trackId;
                if (trackId == null) {
                    statement.bindNull(8);
                    // The return in each branch keeps control from running on into case 3.
                    return;
                } else {
                    statement.bindString(8, trackId);
                    return;
                }
            }
            case 3: {
                // Kind 3 expects a TrackVariableInstanceEntity; any other type fails at this cast.
                TrackVariableInstanceEntity trackVariableInstanceEntity = (TrackVariableInstanceEntity) entity;
                statement.bindString(1, trackVariableInstanceEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(trackVariableInstanceEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(trackVariableInstanceEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = trackVariableInstanceEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = trackVariableInstanceEntity.deleted;
                Integer deletedValue = deleted == null ? null : Integer.valueOf(deleted.booleanValue() ? 1 : 0);
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(trackVariableInstanceEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                // owner and variable fill places 7 and 8, before the four typed value columns.
                String owner = trackVariableInstanceEntity.owner;
                if (owner == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, owner);
                }
                String variable = trackVariableInstanceEntity.variable;
                if (variable == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, variable);
                }
                String stringValue = trackVariableInstanceEntity.stringValue;
                if (stringValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, stringValue);
                }
                // numberValue binds as a double, so a whole number such as 3 is passed to
                // bindDouble as 3.0.
                Double numberValue = trackVariableInstanceEntity.numberValue;
                if (numberValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, numberValue.doubleValue());
                }
                Boolean booleanValue = trackVariableInstanceEntity.booleanValue;
                // Reversed ternary again: Boolean.TRUE gives 1, Boolean.FALSE gives 0, and null
                // gives null and then bindNull at place 11.
                Integer booleanValueInt = booleanValue != null ? Integer.valueOf(booleanValue.booleanValue() ? 1 : 0) : null;
                if (booleanValueInt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, booleanValueInt.intValue());
                }
                // dateValue converts with fromInstant like the other dates; a null result leaves
                // place 12 as NULL.
                String dateValue = Converters.fromInstant(trackVariableInstanceEntity.dateValue);
                if (dateValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, dateValue);
                }
                // Case 3 returns after its final if statement instead of inside each branch. The
                // effect is the same, and it keeps control from falling through into case 4.
                return;
            }
            case 4: {
                // Kind 4 expects a SessionCompleteEntity; any other type fails at this cast.
                SessionCompleteEntity sessionCompleteEntity = (SessionCompleteEntity) entity;
                statement.bindString(1, sessionCompleteEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(sessionCompleteEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(sessionCompleteEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = sessionCompleteEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = sessionCompleteEntity.deleted;
                Integer deletedValue = deleted == null ? null : Integer.valueOf(deleted.booleanValue() ? 1 : 0);
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(sessionCompleteEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                // Four identifiers follow the shared columns: userId, communityId, trackId and
                // sessionId at places 7 to 10, then resourceFileId at 11.
                String userId = sessionCompleteEntity.userId;
                if (userId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userId);
                }
                String communityId = sessionCompleteEntity.communityId;
                if (communityId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, communityId);
                }
                String trackId = sessionCompleteEntity.trackId;
                if (trackId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trackId);
                }
                String sessionId = sessionCompleteEntity.sessionId;
                if (sessionId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, sessionId);
                }
                String resourceFileId = sessionCompleteEntity.resourceFileId;
                if (resourceFileId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, resourceFileId);
                }
                // summaryJson is bound as a plain string; this code neither parses nor checks it.
                String summaryJson = sessionCompleteEntity.summaryJson;
                if (summaryJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, summaryJson);
                }
                // elapsedTime is the only double in this case; null binds NULL instead of being
                // unboxed.
                Double elapsedTime = sessionCompleteEntity.elapsedTime;
                if (elapsedTime == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, elapsedTime.doubleValue());
                }
                String trackTitle = sessionCompleteEntity.trackTitle;
                if (trackTitle == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, trackTitle);
                }
                String sessionTitle = sessionCompleteEntity.sessionTitle;
                if (sessionTitle == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, sessionTitle);
                }
                String imageUrl = sessionCompleteEntity.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, imageUrl);
                }
                // isGoSession becomes 1, 0 or NULL at place 17, between imageUrl and category.
                Boolean isGoSession = sessionCompleteEntity.isGoSession;
                Integer isGoSessionValue = isGoSession != null ? Integer.valueOf(isGoSession.booleanValue() ? 1 : 0) : null;
                if (isGoSessionValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, isGoSessionValue.intValue());
                }
                String category = sessionCompleteEntity.category;
                if (category == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, category);
                }
                String mood = sessionCompleteEntity.mood;
                if (mood == null) {
                    statement.bindNull(19);
                    // mood at 19 ends the statement; returning from both branches stops control
                    // before the cast in case 5.
                    return;
                } else {
                    statement.bindString(19, mood);
                    return;
                }
            }
            case 5: {
                // Kind 5 expects a TrackCompleteEntity. Its columns match kind 4 without
                // sessionId, summaryJson, elapsedTime, sessionTitle and isGoSession, and with
                // iteration added.
                TrackCompleteEntity trackCompleteEntity = (TrackCompleteEntity) entity;
                statement.bindString(1, trackCompleteEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(trackCompleteEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(trackCompleteEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = trackCompleteEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = trackCompleteEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(trackCompleteEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                String userId = trackCompleteEntity.userId;
                if (userId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userId);
                }
                String communityId = trackCompleteEntity.communityId;
                if (communityId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, communityId);
                }
                String trackId = trackCompleteEntity.trackId;
                if (trackId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trackId);
                }
                // With no sessionId here, resourceFileId moves to place 10, and every later field
                // sits lower than in case 4, for example mood at 14 instead of 19. Lines copied
                // between the two cases need their numbers rewritten.
                String resourceFileId = trackCompleteEntity.resourceFileId;
                if (resourceFileId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, resourceFileId);
                }
                String trackTitle = trackCompleteEntity.trackTitle;
                if (trackTitle == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, trackTitle);
                }
                String imageUrl = trackCompleteEntity.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, imageUrl);
                }
                String category = trackCompleteEntity.category;
                if (category == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, category);
                }
                String mood = trackCompleteEntity.mood;
                if (mood == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, mood);
                }
                // iteration is read as a String and bound as text at place 15.
                String iteration = trackCompleteEntity.iteration;
                if (iteration == null) {
                    statement.bindNull(15);
                    // Both branches return so that case 6's RunWorkoutDataEntity cast is never
                    // reached with a TrackCompleteEntity.
                    return;
                } else {
                    statement.bindString(15, iteration);
                    return;
                }
            }
            case 6: {
                // Kind 6 expects a RunWorkoutDataEntity and fills 26 places.
                RunWorkoutDataEntity runWorkoutDataEntity = (RunWorkoutDataEntity) entity;
                statement.bindString(1, runWorkoutDataEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(runWorkoutDataEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(runWorkoutDataEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = runWorkoutDataEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = runWorkoutDataEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(runWorkoutDataEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                // After the shared six, type comes before owner here, unlike kinds 3 and 7, where
                // owner is at place 7.
                String type = runWorkoutDataEntity.type;
                if (type == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, type);
                }
                String owner = runWorkoutDataEntity.owner;
                if (owner == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, owner);
                }
                String source = runWorkoutDataEntity.source;
                if (source == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, source);
                }
                // sourceId and sourceName sit at 10 and 11, directly after source, in the same
                // order as the column list.
                String sourceId = runWorkoutDataEntity.sourceId;
                if (sourceId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, sourceId);
                }
                String sourceName = runWorkoutDataEntity.sourceName;
                if (sourceName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, sourceName);
                }
                String communityId = runWorkoutDataEntity.communityId;
                if (communityId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, communityId);
                }
                String trackId = runWorkoutDataEntity.trackId;
                if (trackId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, trackId);
                }
                String sessionId = runWorkoutDataEntity.sessionId;
                if (sessionId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, sessionId);
                }
                String sessionElementId = runWorkoutDataEntity.sessionElementId;
                if (sessionElementId == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, sessionElementId);
                }
                String sessionTitle = runWorkoutDataEntity.sessionTitle;
                if (sessionTitle == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, sessionTitle);
                }
                String trackTitle = runWorkoutDataEntity.trackTitle;
                if (trackTitle == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, trackTitle);
                }
                // startDate at place 18 is the only converted date in this case besides the shared
                // timestamps.
                String startDate = Converters.fromInstant(runWorkoutDataEntity.startDate);
                if (startDate == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, startDate);
                }
                // startLatLng passes through Converters.fromCoordinate and then Converters.fromPair. Only the outer result decides
                // the branch, so the column is null whenever that final result is null.
                String startLatLng = Converters.fromPair(Converters.fromCoordinate(runWorkoutDataEntity.startLatLng));
                if (startLatLng == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, startLatLng);
                }
                // stopLatLng follows the same two-step conversion as startLatLng and binds at
                // place 20.
                String stopLatLng = Converters.fromPair(Converters.fromCoordinate(runWorkoutDataEntity.stopLatLng));
                if (stopLatLng == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, stopLatLng);
                }
                // runDuration and runDistance bind as doubles at 21 and 22; a null value becomes
                // NULL, not zero.
                Double runDuration = runWorkoutDataEntity.runDuration;
                if (runDuration == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, runDuration.doubleValue());
                }
                Double runDistance = runWorkoutDataEntity.runDistance;
                if (runDistance == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindDouble(22, runDistance.doubleValue());
                }
                // timezone is stored as whatever text the entity carries, with no parsing here.
                String timezone = runWorkoutDataEntity.timezone;
                if (timezone == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, timezone);
                }
                String mood = runWorkoutDataEntity.mood;
                if (mood == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, mood);
                }
                // tags and locationIds both go through Converters.fromList. A null result takes the null
                // branch, at places 25 and 26.
                String tags = Converters.fromList(runWorkoutDataEntity.tags);
                if (tags == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, tags);
                }
                String locationIds = Converters.fromList(runWorkoutDataEntity.locationIds);
                if (locationIds == null) {
                    statement.bindNull(26);
                    // locationIds fills the 26th and final placeholder, and both branches return
                    // before the ActivityLogEntity cast of the default case.
                    return;
                } else {
                    statement.bindString(26, locationIds);
                    return;
                }
            }
            default: {
                // Reached for every kind other than 0 through 6, so the entity must be an
                // ActivityLogEntity whenever kind is outside that range.
                ActivityLogEntity activityLogEntity = (ActivityLogEntity) entity;
                statement.bindString(1, activityLogEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = Converters.fromInstant(activityLogEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = Converters.fromInstant(activityLogEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                Boolean hidden = activityLogEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, hiddenValue.intValue());
                }
                Boolean deleted = activityLogEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, deletedValue.intValue());
                }
                String syncTime = Converters.fromInstant(activityLogEntity.syncTime);
                if (syncTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncTime);
                }
                String owner = activityLogEntity.owner;
                if (owner == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, owner);
                }
                String activityId = activityLogEntity.activityId;
                if (activityId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, activityId);
                }
                String elementId = activityLogEntity.elementId;
                if (elementId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, elementId);
                }
                String sessionId = activityLogEntity.sessionId;
                if (sessionId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, sessionId);
                }
                String trackId = activityLogEntity.trackId;
                if (trackId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, trackId);
                }
                // date converts through fromInstant into place 12; the local named fromInstant
                // holds the converted string.
                String fromInstant = Converters.fromInstant(activityLogEntity.date);
                if (fromInstant == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, fromInstant);
                }
                // value goes straight to bindDouble with no null branch, so this code never binds
                // place 13 as NULL.
                statement.bindDouble(13, activityLogEntity.value);
                String units = activityLogEntity.units;
                if (units == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, units);
                }
                // time also goes straight to bindDouble, at place 15, while units between them
                // keeps its null check.
                statement.bindDouble(15, activityLogEntity.time);
                String type = activityLogEntity.type;
                if (type == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, type);
                }
                // group is the last field, at place 17, which matches the backtick-quoted `group`
                // column at the end of the list in createQuery().
                String group = activityLogEntity.group;
                if (group == null) {
                    statement.bindNull(17);
                    return;
                } else {
                    statement.bindString(17, group);
                    return;
                }
            }
        }
    }
}
