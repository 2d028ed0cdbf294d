package app.data;

import com.google.firebase.crashlytics.internal.common.b0_2;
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
public final class OGEntityInsertAdapter extends androidx.room.i_2 {
    /**
     * Selects both the SQL and the field layout. 0 is OGSyncRecord, 1 OGUser, 2 OGTrackEnrollment,
     * 3 OGTrackVariableInstance, 4 OGSessionComplete, 5 OGTrackComplete and 6 OGRunWorkoutData.
     * Every other value, including negative ones, falls to the default branches and means
     * OGActivityLog.
     */
    public final int kind;
    public final AppDatabase database;

    /**
     * The kind is fixed for the life of the adapter, so one instance serves one table only.
     * appDatabase is kept only for its converters field, which e() reads. oGDatabase and the
     * literal 1 go to the superclass unchanged.
     */
    public OGEntityInsertAdapter(AppDatabase appDatabase, OGDatabase oGDatabase, int i) {
        super(oGDatabase, 1);
        this.kind = i;
        this.database = appDatabase;
    }

    @Override // androidx.room.i_2
    public final String c() {

        // Each kind here must stay paired with the same kind in e(). The table chosen here decides
        // which entity class e() casts to and how many numbered places it fills. If the two
        // switches disagree, a statement ends up with places left over or with numbers past its
        // last placeholder.
        switch (this.kind) {
            case 0:
                // Only the sync record insert uses OR ABORT. A row that breaks a primary key or
                // uniqueness constraint makes the statement fail with a constraint error and keeps
                // the existing row. Every other kind uses OR REPLACE, which deletes the
                // conflicting row and writes the new one in its place.
                return "INSERT OR ABORT INTO `OGSyncRecord` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`ownerId`,`recordDate`,`change`,`objType`,`objRef`,`localObjRef`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // 28 columns and 28 placeholders. In e(), case 1 uses the numbers 1 through 28 in
                // exactly this column order. Adding, removing or moving a column means renumbering
                // every later field in that case.
                return "INSERT OR REPLACE INTO `OGUser` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`email`,`firstName`,`lastName`,`location`,`gender`,`role`,`dateOfBirth`,`emailVerified`,`bioWeight`,`bioHeight`,`avatarUrl`,`avatarOptimizedUrl`,`avatarThumbnailUrl`,`isPrivate`,`prefNotificationCommunityLike`,`prefNotificationCommunityResponse`,`prefNotificationCommunityMutualResponse`,`prefShareGoal`,`prefShareCommunityStats`,`prefShareCommunityActivity`,`prefShareSessionActivity`,`prefShareWorkoutActivity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // 8 columns and 8 placeholders, matched by numbers 1 through 8 in case 2 of e().
                return "INSERT OR REPLACE INTO `OGTrackEnrollment` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`trackId`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                // 12 columns and 12 placeholders, matched by numbers 1 through 12 in case 3 of
                // e().
                return "INSERT OR REPLACE INTO `OGTrackVariableInstance` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`variable`,`stringValue`,`numberValue`,`booleanValue`,`dateValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // 19 columns and 19 placeholders, matched by numbers 1 through 19 in case 4 of
                // e().
                return "INSERT OR REPLACE INTO `OGSessionComplete` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`communityId`,`trackId`,`sessionId`,`resourceFileId`,`summaryJson`,`elapsedTime`,`trackTitle`,`sessionTitle`,`imageUrl`,`isGoSession`,`category`,`mood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // 15 columns and 15 placeholders, matched by numbers 1 through 15 in case 5 of
                // e().
                return "INSERT OR REPLACE INTO `OGTrackComplete` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`communityId`,`trackId`,`resourceFileId`,`trackTitle`,`imageUrl`,`category`,`mood`,`iteration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // 26 columns and 26 placeholders, matched by numbers 1 through 26 in case 6 of
                // e().
                return "INSERT OR REPLACE INTO `OGRunWorkoutData` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`type`,`owner`,`source`,`sourceId`,`sourceName`,`communityId`,`trackId`,`sessionId`,`sessionElementId`,`sessionTitle`,`trackTitle`,`startDate`,`startLatLng`,`stopLatLng`,`runDuration`,`runDistance`,`timezone`,`mood`,`tags`,`locationIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Every identifier is backtick-quoted, and `group` needs it because GROUP is an
                // SQL keyword. 17 columns and 17 placeholders, matched by numbers 1 through 17 in
                // the default case of e().
                return "INSERT OR REPLACE INTO `OGActivityLog` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`activityId`,`elementId`,`sessionId`,`trackId`,`date`,`value`,`units`,`time`,`type`,`group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * The number passed with each field is its 1-based place in the column list that c() returns
     * for the same kind. The entity must be the class that the kind expects, or the cast at the
     * top of the case throws ClassCastException. All eight kinds share the first six places:
     * objectId, createdAt, updatedAt, hidden, deleted and syncTime.
     */
    @Override // androidx.room.i_2
    public final void e(s2.i_2 statement, Object entity) {
        int kind = this.kind;
        AppDatabase appDatabase = this.database;
        switch (kind) {
            case 0: {
                SyncRecordEntity syncRecordEntity = (SyncRecordEntity) entity;
                // objectId has no null branch in any kind. It goes in as given, unlike every field
                // after it.
                statement.n(1, syncRecordEntity.objectId);
                // null check on the converters instance
                appDatabase.converters.getClass();
                // b0_2.i is called through the class rather than through converters, so the
                // getClass() call is the only use of the instance. It throws NullPointerException
                // when converters is null, and that happens before any date is converted.
                String createdAt = b0_2.i(syncRecordEntity.createdAt);
                // A null result takes the null branch with the same number as the value branch.
                // The same split repeats for every nullable field below, so renumbering one field
                // means changing both of its branches.
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                // The same guard is repeated before updatedAt. syncTime and the later dates call
                // b0_2.i with no guard of their own.
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(syncRecordEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = syncRecordEntity.hidden;
                // Booleans are stored as integers: TRUE gives 1 and FALSE gives 0. null stays
                // null, so the column keeps three distinct states.
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = syncRecordEntity.deleted;
                // The ternary is written the other way round from hidden, but it gives the same
                // mapping: TRUE is 1, FALSE is 0 and null is null.
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(syncRecordEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String ownerId = syncRecordEntity.ownerId;
                if (ownerId == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, ownerId);
                }
                // recordDate goes through the same conversion as the timestamps, and a null result
                // leaves place 8 on the null branch.
                String recordDate = b0_2.i(syncRecordEntity.recordDate);
                if (recordDate == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, recordDate);
                }
                String change = syncRecordEntity.change;
                if (change == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, change);
                }
                String objType = syncRecordEntity.objType;
                if (objType == null) {
                    statement.n0(10);
                } else {
                    statement.n(10, objType);
                }
                String objRef = syncRecordEntity.objRef;
                if (objRef == null) {
                    statement.n0(11);
                } else {
                    statement.n(11, objRef);
                }
                String localObjRef = syncRecordEntity.localObjRef;
                if (localObjRef == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, localObjRef);
                }
                String source = syncRecordEntity.source;
                if (source == null) {
                    statement.n0(13);
                    // Each case ends with a return in both branches of its last field. Without it,
                    // control would fall into the next case, which casts the same entity to a
                    // different class and throws ClassCastException.
                    return;
                } else {
                    statement.n(13, source);
                    return;
                }
            }
            case 1: {
                UserEntity userEntity = (UserEntity) entity;
                // The user row repeats the shared six-field prefix before its own 22 fields.
                statement.n(1, userEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(userEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(userEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = userEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = userEntity.deleted;
                Integer deletedValue = deleted == null ? null : Integer.valueOf(deleted.booleanValue() ? 1 : 0);
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(userEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String email = userEntity.email;
                if (email == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, email);
                }
                String firstName = userEntity.firstName;
                if (firstName == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, firstName);
                }
                String lastName = userEntity.lastName;
                if (lastName == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, lastName);
                }
                String location = userEntity.location;
                if (location == null) {
                    statement.n0(10);
                } else {
                    statement.n(10, location);
                }
                String gender = userEntity.gender;
                if (gender == null) {
                    statement.n0(11);
                } else {
                    statement.n(11, gender);
                }
                String role = userEntity.role;
                if (role == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, role);
                }
                // dateOfBirth uses the same date conversion as createdAt, though no converters
                // guard comes before it.
                String dateOfBirth = b0_2.i(userEntity.dateOfBirth);
                if (dateOfBirth == null) {
                    statement.n0(13);
                } else {
                    statement.n(13, dateOfBirth);
                }
                Boolean emailVerified = userEntity.emailVerified;
                // emailVerified, isPrivate and the eight pref flags all follow the 1/0/null
                // mapping, at places 14 and 20 through 28.
                Integer emailVerifiedValue = emailVerified == null ? null : Integer.valueOf(emailVerified.booleanValue() ? 1 : 0);
                if (emailVerifiedValue == null) {
                    statement.n0(14);
                } else {
                    statement.K(14, emailVerifiedValue.intValue());
                }
                // bioWeight and bioHeight go in as doubles. A null Double takes the null branch
                // rather than being unboxed, which would throw NullPointerException.
                Double bioWeight = userEntity.bioWeight;
                if (bioWeight == null) {
                    statement.n0(15);
                } else {
                    statement.v(15, bioWeight.doubleValue());
                }
                Double bioHeight = userEntity.bioHeight;
                if (bioHeight == null) {
                    statement.n0(16);
                } else {
                    statement.v(16, bioHeight.doubleValue());
                }
                String avatarUrl = userEntity.avatarUrl;
                if (avatarUrl == null) {
                    statement.n0(17);
                } else {
                    statement.n(17, avatarUrl);
                }
                String avatarOptimizedUrl = userEntity.avatarOptimizedUrl;
                if (avatarOptimizedUrl == null) {
                    statement.n0(18);
                } else {
                    statement.n(18, avatarOptimizedUrl);
                }
                String avatarThumbnailUrl = userEntity.avatarThumbnailUrl;
                if (avatarThumbnailUrl == null) {
                    statement.n0(19);
                } else {
                    statement.n(19, avatarThumbnailUrl);
                }
                Boolean isPrivate = userEntity.isPrivate;
                Integer isPrivateValue = isPrivate == null ? null : Integer.valueOf(isPrivate.booleanValue() ? 1 : 0);
                if (isPrivateValue == null) {
                    statement.n0(20);
                } else {
                    statement.K(20, isPrivateValue.intValue());
                }
                Boolean communityLike = userEntity.prefNotificationCommunityLike;
                Integer communityLikeValue = communityLike == null ? null : Integer.valueOf(communityLike.booleanValue() ? 1 : 0);
                if (communityLikeValue == null) {
                    statement.n0(21);
                } else {
                    statement.K(21, communityLikeValue.intValue());
                }
                Boolean communityResponse = userEntity.prefNotificationCommunityResponse;
                Integer communityResponseValue = communityResponse == null ? null : Integer.valueOf(communityResponse.booleanValue() ? 1 : 0);
                if (communityResponseValue == null) {
                    statement.n0(22);
                } else {
                    statement.K(22, communityResponseValue.intValue());
                }
                Boolean mutualResponse = userEntity.prefNotificationCommunityMutualResponse;
                Integer mutualResponseValue = mutualResponse == null ? null : Integer.valueOf(mutualResponse.booleanValue() ? 1 : 0);
                if (mutualResponseValue == null) {
                    statement.n0(23);
                } else {
                    statement.K(23, mutualResponseValue.intValue());
                }
                Boolean shareGoal = userEntity.prefShareGoal;
                Integer shareGoalValue = shareGoal == null ? null : Integer.valueOf(shareGoal.booleanValue() ? 1 : 0);
                if (shareGoalValue == null) {
                    statement.n0(24);
                } else {
                    statement.K(24, shareGoalValue.intValue());
                }
                Boolean shareCommunityStats = userEntity.prefShareCommunityStats;
                Integer shareCommunityStatsValue = shareCommunityStats == null ? null : Integer.valueOf(shareCommunityStats.booleanValue() ? 1 : 0);
                if (shareCommunityStatsValue == null) {
                    statement.n0(25);
                } else {
                    statement.K(25, shareCommunityStatsValue.intValue());
                }
                Boolean shareCommunityActivity = userEntity.prefShareCommunityActivity;
                Integer shareCommunityActivityValue = shareCommunityActivity == null ? null : Integer.valueOf(shareCommunityActivity.booleanValue() ? 1 : 0);
                if (shareCommunityActivityValue == null) {
                    statement.n0(26);
                } else {
                    statement.K(26, shareCommunityActivityValue.intValue());
                }
                Boolean shareSessionActivity = userEntity.prefShareSessionActivity;
                Integer shareSessionActivityValue = shareSessionActivity == null ? null : Integer.valueOf(shareSessionActivity.booleanValue() ? 1 : 0);
                if (shareSessionActivityValue == null) {
                    statement.n0(27);
                } else {
                    statement.K(27, shareSessionActivityValue.intValue());
                }
                Boolean shareWorkoutActivity = userEntity.prefShareWorkoutActivity;
                // Place 28 is the last one and must equal the placeholder count of the OGUser
                // statement in c().
                Integer shareWorkoutActivityValue = shareWorkoutActivity != null ? Integer.valueOf(shareWorkoutActivity.booleanValue() ? 1 : 0) : null;
                if (shareWorkoutActivityValue == null) {
                    statement.n0(28);
                    // The return here ends case 1. See the note on the sync record's last field.
                    return;
                } else {
                    statement.K(28, shareWorkoutActivityValue.intValue());
                    return;
                }
            }
            case 2: {
                TrackEnrollmentEntity trackEnrollmentEntity = (TrackEnrollmentEntity) entity;
                // The enrollment row is just the shared prefix plus userId and trackId, 8 places
                // in all.
                statement.n(1, trackEnrollmentEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(trackEnrollmentEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(trackEnrollmentEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = trackEnrollmentEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = trackEnrollmentEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(trackEnrollmentEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String userId = trackEnrollmentEntity.userId;
                if (userId == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, userId);
                }
                String trackId = trackEnrollmentEntity.trackId;
                if (trackId == null) {
                    statement.n0(8);
                    // The return ends case 2 so control does not fall into case 3.
                    return;
                } else {
                    statement.n(8, trackId);
                    return;
                }
            }
            case 3: {
                TrackVariableInstanceEntity trackVariableInstanceEntity = (TrackVariableInstanceEntity) entity;
                statement.n(1, trackVariableInstanceEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(trackVariableInstanceEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(trackVariableInstanceEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = trackVariableInstanceEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = trackVariableInstanceEntity.deleted;
                Integer deletedValue = deleted == null ? null : Integer.valueOf(deleted.booleanValue() ? 1 : 0);
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(trackVariableInstanceEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String owner = trackVariableInstanceEntity.owner;
                if (owner == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, owner);
                }
                String variable = trackVariableInstanceEntity.variable;
                if (variable == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, variable);
                }
                String stringValue = trackVariableInstanceEntity.stringValue;
                if (stringValue == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, stringValue);
                }
                // numberValue is checked for null before doubleValue() is called, so a missing
                // number stays null instead of throwing.
                Double numberValue = trackVariableInstanceEntity.numberValue;
                if (numberValue == null) {
                    statement.n0(10);
                } else {
                    statement.v(10, numberValue.doubleValue());
                }
                Boolean booleanValue = trackVariableInstanceEntity.booleanValue;
                // booleanValue uses the 1/0/null mapping at place 11.
                Integer booleanValueInt = booleanValue != null ? Integer.valueOf(booleanValue.booleanValue() ? 1 : 0) : null;
                if (booleanValueInt == null) {
                    statement.n0(11);
                } else {
                    statement.K(11, booleanValueInt.intValue());
                }
                // dateValue uses the same date conversion as the timestamps, at place 12, the last
                // one for this table.
                String dateValue = b0_2.i(trackVariableInstanceEntity.dateValue);
                if (dateValue == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, dateValue);
                }
                // This case ends with a plain return after its last field. Its last field has no
                // return in either branch, so this line is what keeps control from falling into
                // case 4.
                return;
            }
            case 4: {
                SessionCompleteEntity sessionCompleteEntity = (SessionCompleteEntity) entity;
                // The session completion row has 19 places. The shared prefix is followed by ids,
                // then summaryJson, elapsedTime, the titles, imageUrl, the isGoSession flag,
                // category and mood.
                statement.n(1, sessionCompleteEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(sessionCompleteEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(sessionCompleteEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = sessionCompleteEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = sessionCompleteEntity.deleted;
                Integer deletedValue = deleted == null ? null : Integer.valueOf(deleted.booleanValue() ? 1 : 0);
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(sessionCompleteEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String userId = sessionCompleteEntity.userId;
                if (userId == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, userId);
                }
                String communityId = sessionCompleteEntity.communityId;
                if (communityId == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, communityId);
                }
                String trackId = sessionCompleteEntity.trackId;
                if (trackId == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, trackId);
                }
                String sessionId = sessionCompleteEntity.sessionId;
                if (sessionId == null) {
                    statement.n0(10);
                } else {
                    statement.n(10, sessionId);
                }
                String resourceFileId = sessionCompleteEntity.resourceFileId;
                if (resourceFileId == null) {
                    statement.n0(11);
                } else {
                    statement.n(11, resourceFileId);
                }
                String summaryJson = sessionCompleteEntity.summaryJson;
                if (summaryJson == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, summaryJson);
                }
                // elapsedTime is a nullable Double and is unboxed only on the value branch.
                Double elapsedTime = sessionCompleteEntity.elapsedTime;
                if (elapsedTime == null) {
                    statement.n0(13);
                } else {
                    statement.v(13, elapsedTime.doubleValue());
                }
                String trackTitle = sessionCompleteEntity.trackTitle;
                if (trackTitle == null) {
                    statement.n0(14);
                } else {
                    statement.n(14, trackTitle);
                }
                String sessionTitle = sessionCompleteEntity.sessionTitle;
                if (sessionTitle == null) {
                    statement.n0(15);
                } else {
                    statement.n(15, sessionTitle);
                }
                String imageUrl = sessionCompleteEntity.imageUrl;
                if (imageUrl == null) {
                    statement.n0(16);
                } else {
                    statement.n(16, imageUrl);
                }
                Boolean isGoSession = sessionCompleteEntity.isGoSession;
                // isGoSession uses the 1/0/null mapping at place 17.
                Integer isGoSessionValue = isGoSession != null ? Integer.valueOf(isGoSession.booleanValue() ? 1 : 0) : null;
                if (isGoSessionValue == null) {
                    statement.n0(17);
                } else {
                    statement.K(17, isGoSessionValue.intValue());
                }
                String category = sessionCompleteEntity.category;
                if (category == null) {
                    statement.n0(18);
                } else {
                    statement.n(18, category);
                }
                String mood = sessionCompleteEntity.mood;
                if (mood == null) {
                    statement.n0(19);
                    // The return ends case 4 so control does not fall into case 5.
                    return;
                } else {
                    statement.n(19, mood);
                    return;
                }
            }
            case 5: {
                TrackCompleteEntity trackCompleteEntity = (TrackCompleteEntity) entity;
                // The track completion row has 15 places. It has no sessionId or summaryJson, so
                // resourceFileId sits at 10 here, not 11 as in case 4.
                statement.n(1, trackCompleteEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(trackCompleteEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(trackCompleteEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = trackCompleteEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = trackCompleteEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(trackCompleteEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String userId = trackCompleteEntity.userId;
                if (userId == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, userId);
                }
                String communityId = trackCompleteEntity.communityId;
                if (communityId == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, communityId);
                }
                String trackId = trackCompleteEntity.trackId;
                if (trackId == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, trackId);
                }
                String resourceFileId = trackCompleteEntity.resourceFileId;
                if (resourceFileId == null) {
                    statement.n0(10);
                } else {
                    statement.n(10, resourceFileId);
                }
                String trackTitle = trackCompleteEntity.trackTitle;
                if (trackTitle == null) {
                    statement.n0(11);
                } else {
                    statement.n(11, trackTitle);
                }
                String imageUrl = trackCompleteEntity.imageUrl;
                if (imageUrl == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, imageUrl);
                }
                String category = trackCompleteEntity.category;
                if (category == null) {
                    statement.n0(13);
                } else {
                    statement.n(13, category);
                }
                String mood = trackCompleteEntity.mood;
                if (mood == null) {
                    statement.n0(14);
                } else {
                    statement.n(14, mood);
                }
                // iteration is a String field here and takes the same null split as the other
                // strings, at place 15.
                String iteration = trackCompleteEntity.iteration;
                if (iteration == null) {
                    statement.n0(15);
                    // The return ends case 5 so control does not fall into case 6.
                    return;
                } else {
                    statement.n(15, iteration);
                    return;
                }
            }
            case 6: {
                RunWorkoutDataEntity runWorkoutDataEntity = (RunWorkoutDataEntity) entity;
                // The run workout row is the largest after OGUser, with 26 places.
                statement.n(1, runWorkoutDataEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(runWorkoutDataEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(runWorkoutDataEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = runWorkoutDataEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = runWorkoutDataEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(runWorkoutDataEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String type = runWorkoutDataEntity.type;
                if (type == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, type);
                }
                String owner = runWorkoutDataEntity.owner;
                if (owner == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, owner);
                }
                String source = runWorkoutDataEntity.source;
                if (source == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, source);
                }
                String sourceId = runWorkoutDataEntity.sourceId;
                if (sourceId == null) {
                    statement.n0(10);
                } else {
                    statement.n(10, sourceId);
                }
                String sourceName = runWorkoutDataEntity.sourceName;
                if (sourceName == null) {
                    statement.n0(11);
                } else {
                    statement.n(11, sourceName);
                }
                String communityId = runWorkoutDataEntity.communityId;
                if (communityId == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, communityId);
                }
                String trackId = runWorkoutDataEntity.trackId;
                if (trackId == null) {
                    statement.n0(13);
                } else {
                    statement.n(13, trackId);
                }
                String sessionId = runWorkoutDataEntity.sessionId;
                if (sessionId == null) {
                    statement.n0(14);
                } else {
                    statement.n(14, sessionId);
                }
                String sessionElementId = runWorkoutDataEntity.sessionElementId;
                if (sessionElementId == null) {
                    statement.n0(15);
                } else {
                    statement.n(15, sessionElementId);
                }
                String sessionTitle = runWorkoutDataEntity.sessionTitle;
                if (sessionTitle == null) {
                    statement.n0(16);
                } else {
                    statement.n(16, sessionTitle);
                }
                String trackTitle = runWorkoutDataEntity.trackTitle;
                if (trackTitle == null) {
                    statement.n0(17);
                } else {
                    statement.n(17, trackTitle);
                }
                // startDate uses the same date conversion as the timestamps, at place 18.
                String startDate = b0_2.i(runWorkoutDataEntity.startDate);
                if (startDate == null) {
                    statement.n0(18);
                } else {
                    statement.n(18, startDate);
                }
                // startLatLng passes through b0_2.k and then b0_2.f. Only the outer result decides
                // the branch, so the column is null whenever that final result is null.
                String startLatLng = b0_2.f(b0_2.k(runWorkoutDataEntity.startLatLng));
                if (startLatLng == null) {
                    statement.n0(19);
                } else {
                    statement.n(19, startLatLng);
                }
                // stopLatLng goes through the same two calls as startLatLng, at place 20.
                String stopLatLng = b0_2.f(b0_2.k(runWorkoutDataEntity.stopLatLng));
                if (stopLatLng == null) {
                    statement.n0(20);
                } else {
                    statement.n(20, stopLatLng);
                }
                // runDuration and runDistance are nullable Doubles, unboxed only on the value
                // branch, at places 21 and 22.
                Double runDuration = runWorkoutDataEntity.runDuration;
                if (runDuration == null) {
                    statement.n0(21);
                } else {
                    statement.v(21, runDuration.doubleValue());
                }
                Double runDistance = runWorkoutDataEntity.runDistance;
                if (runDistance == null) {
                    statement.n0(22);
                } else {
                    statement.v(22, runDistance.doubleValue());
                }
                String timezone = runWorkoutDataEntity.timezone;
                if (timezone == null) {
                    statement.n0(23);
                } else {
                    statement.n(23, timezone);
                }
                String mood = runWorkoutDataEntity.mood;
                if (mood == null) {
                    statement.n0(24);
                } else {
                    statement.n(24, mood);
                }
                // tags and locationIds both go through b0_2.l. A null result takes the null
                // branch, at places 25 and 26.
                String tags = b0_2.l(runWorkoutDataEntity.tags);
                if (tags == null) {
                    statement.n0(25);
                } else {
                    statement.n(25, tags);
                }
                String locationIds = b0_2.l(runWorkoutDataEntity.locationIds);
                if (locationIds == null) {
                    statement.n0(26);
                    // The return ends case 6 so control does not fall into the default case.
                    return;
                } else {
                    statement.n(26, locationIds);
                    return;
                }
            }
            // Every kind other than 0 through 6 reaches this case. The entity must then be an
            // ActivityLogEntity, or the cast throws ClassCastException.
            default: {
                ActivityLogEntity activityLogEntity = (ActivityLogEntity) entity;
                statement.n(1, activityLogEntity.objectId);
                appDatabase.converters.getClass();
                String createdAt = b0_2.i(activityLogEntity.createdAt);
                if (createdAt == null) {
                    statement.n0(2);
                } else {
                    statement.n(2, createdAt);
                }
                appDatabase.converters.getClass();
                String updatedAt = b0_2.i(activityLogEntity.updatedAt);
                if (updatedAt == null) {
                    statement.n0(3);
                } else {
                    statement.n(3, updatedAt);
                }
                Boolean hidden = activityLogEntity.hidden;
                Integer hiddenValue = hidden == null ? null : Integer.valueOf(hidden.booleanValue() ? 1 : 0);
                if (hiddenValue == null) {
                    statement.n0(4);
                } else {
                    statement.K(4, hiddenValue.intValue());
                }
                Boolean deleted = activityLogEntity.deleted;
                Integer deletedValue = deleted != null ? Integer.valueOf(deleted.booleanValue() ? 1 : 0) : null;
                if (deletedValue == null) {
                    statement.n0(5);
                } else {
                    statement.K(5, deletedValue.intValue());
                }
                String syncTime = b0_2.i(activityLogEntity.syncTime);
                if (syncTime == null) {
                    statement.n0(6);
                } else {
                    statement.n(6, syncTime);
                }
                String owner = activityLogEntity.owner;
                if (owner == null) {
                    statement.n0(7);
                } else {
                    statement.n(7, owner);
                }
                String activityId = activityLogEntity.activityId;
                if (activityId == null) {
                    statement.n0(8);
                } else {
                    statement.n(8, activityId);
                }
                String elementId = activityLogEntity.elementId;
                if (elementId == null) {
                    statement.n0(9);
                } else {
                    statement.n(9, elementId);
                }
                String sessionId = activityLogEntity.sessionId;
                if (sessionId == null) {
                    statement.n0(10);
                } else {
                    statement.n(10, sessionId);
                }
                String trackId = activityLogEntity.trackId;
                if (trackId == null) {
                    statement.n0(11);
                } else {
                    statement.n(11, trackId);
                }
                // The date field uses the same conversion as the timestamps, and fromInstant holds
                // its result for place 12.
                String fromInstant = b0_2.i(activityLogEntity.date);
                if (fromInstant == null) {
                    statement.n0(12);
                } else {
                    statement.n(12, fromInstant);
                }
                // value at 13 and time at 15 have no null branch, unlike their neighbours. Both
                // fields are passed straight through.
                statement.v(13, activityLogEntity.value);
                String units = activityLogEntity.units;
                if (units == null) {
                    statement.n0(14);
                } else {
                    statement.n(14, units);
                }
                statement.v(15, activityLogEntity.time);
                String type = activityLogEntity.type;
                if (type == null) {
                    statement.n0(16);
                } else {
                    statement.n(16, type);
                }
                // group is the last field, at place 17, which matches the backtick-quoted `group`
                // column at the end of the list in c().
                String group = activityLogEntity.group;
                if (group == null) {
                    statement.n0(17);
                    return;
                } else {
                    statement.n(17, group);
                    return;
                }
            }
        }
    }
}
