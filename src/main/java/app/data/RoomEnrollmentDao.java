/*
 * Room data-access object for the OG-prefixed tables: it reads rows by objectId or in full, and
 * inserts or deletes single entities, all as suspend calls through CoroutinesRoom.execute. Each
 * read binds its arguments into a RoomSQLiteQuery and hands it to SyncRecordQueryTask with a
 * per-query code, running outside a transaction with a fresh CancellationSignal. Each write wraps
 * the entity in a small Callable task, with variant 0 for insert and update calls and 1 for delete
 * calls, and runs it with the transaction flag set. The tasks reach back into this object's public
 * adapter fields and its database.
 */
package app.data;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import app.entity.ActivityLogEntity;
import app.entity.RunWorkoutDataEntity;
import app.entity.SessionCompleteEntity;
import app.entity.SyncRecordEntity;
import app.entity.TrackCompleteEntity;
import app.entity.TrackEnrollmentEntity;
import app.entity.TrackVariableInstanceEntity;
import app.entity.UserEntity;
import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;
import kotlin.coroutines.Continuation;

/**
 * The task classes read the public adapter fields directly, so renaming one or making it private
 * breaks those tasks.
 */
public final class RoomEnrollmentDao implements SyncDao {
    /**
     * Shared by every task and query below; the write tasks call beginTransaction and
     * endTransaction on this same instance.
     */
    public final RoomDatabase database;
    public final OGEntityInsertAdapter syncRecordInsertAdapter;
    public final OGEntityInsertAdapter userInsertAdapter;
    public final OGEntityInsertAdapter trackEnrollmentInsertAdapter;
    public final OGEntityInsertAdapter trackVariableInstanceInsertAdapter;
    public final OGEntityInsertAdapter sessionCompleteInsertAdapter;
    public final OGEntityInsertAdapter trackCompleteInsertAdapter;
    public final OGEntityInsertAdapter runWorkoutDataInsertAdapter;
    public final OGEntityInsertAdapter activityLogInsertAdapter;
    /**
     * Delete adapters receive only the database and a code, while insert adapters also receive
     * this DAO.
     */
    public final ObjectIdDeleteAdapter syncRecordDeleteAdapter;
    public final ObjectIdDeleteAdapter userDeleteAdapter;
    public final ObjectIdDeleteAdapter trackEnrollmentDeleteAdapter;
    public final ObjectIdDeleteAdapter trackVariableInstanceDeleteAdapter;
    public final ObjectIdDeleteAdapter sessionCompleteDeleteAdapter;
    public final ObjectIdDeleteAdapter trackCompleteDeleteAdapter;
    public final ObjectIdDeleteAdapter runWorkoutDataDeleteAdapter;
    public final ObjectIdDeleteAdapter activityLogDeleteAdapter;
    public final Converters converters;

    /**
     * Takes an OGDatabase but stores it as RoomDatabase, which is all the tasks need to open
     * transactions.
     */
    public RoomEnrollmentDao(OGDatabase database) {
        // Assigned before any adapter is handed this, so an adapter that reads it during
        // construction sees an instance rather than null.
        this.converters = new Converters();
        this.database = database;
        // Insert codes run from 0 to 7 in the order the fields are declared.
        this.syncRecordInsertAdapter = new OGEntityInsertAdapter(this, database, 0);
        this.userInsertAdapter = new OGEntityInsertAdapter(this, database, 1);
        this.trackEnrollmentInsertAdapter = new OGEntityInsertAdapter(this, database, 2);
        this.trackVariableInstanceInsertAdapter = new OGEntityInsertAdapter(this, database, 3);
        this.sessionCompleteInsertAdapter = new OGEntityInsertAdapter(this, database, 4);
        this.trackCompleteInsertAdapter = new OGEntityInsertAdapter(this, database, 5);
        this.runWorkoutDataInsertAdapter = new OGEntityInsertAdapter(this, database, 6);
        this.activityLogInsertAdapter = new OGEntityInsertAdapter(this, database, 7);
        // Delete codes do not follow the insert codes. Each is one less than the matching insert
        // code, except syncRecord (insert 0, delete 7). Keep each number with its own field when
        // editing.
        this.syncRecordDeleteAdapter = new ObjectIdDeleteAdapter(database, 7);
        this.userDeleteAdapter = new ObjectIdDeleteAdapter(database, 0);
        this.trackEnrollmentDeleteAdapter = new ObjectIdDeleteAdapter(database, 1);
        this.trackVariableInstanceDeleteAdapter = new ObjectIdDeleteAdapter(database, 2);
        this.sessionCompleteDeleteAdapter = new ObjectIdDeleteAdapter(database, 3);
        this.trackCompleteDeleteAdapter = new ObjectIdDeleteAdapter(database, 4);
        this.runWorkoutDataDeleteAdapter = new ObjectIdDeleteAdapter(database, 5);
        this.activityLogDeleteAdapter = new ObjectIdDeleteAdapter(database, 6);
    }

    /**
     * Looks up a track enrollment by both user id and track id, which fill placeholders 1 and 2 in
     * that order.
     */
    public final Object findEnrollment(String userId, String trackId, Continuation continuation) {
        // The table name is written in a different case from getTrackEnrollment's, but SQLite
        // table names are case-insensitive, so both read the same table. The 2 must equal the
        // number of ? placeholders.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ogtrackenrollment WHERE userId = ? AND trackId = ?", 2);
        // A null id binds SQL NULL. Because userId = NULL is never true in SQL, a null argument
        // makes the query match no rows.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (trackId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, trackId);
        }
        // Uses code 3, while getTrackEnrollment uses 2 on the same table. false means the read is
        // not wrapped in a transaction, and the new CancellationSignal lets a cancelled coroutine
        // cancel the query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 3), continuation);
    }

    /**
     * Runs the same TrackWriteTask with variant 0 as insertSyncRecord and insert, so the three
     * behave alike for a SyncRecordEntity.
     */
    public final Object insertEnrollment(SyncRecordEntity syncRecordEntity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackWriteTask(this, syncRecordEntity, 0), continuation);
    }

    /**
     * Same task and variant as insertTrackEnrollment.
     */
    public final Object writeEnrollment(TrackEnrollmentEntity trackEnrollmentEntity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackEnrollmentWriteTask(this, trackEnrollmentEntity, 0), continuation);
    }

    /**
     * Reads every row and takes no arguments, so the argument count is 0; this query uses code 0.
     */
    @Override
    public final Object getAllSyncRecords(Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGSyncRecord", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 0), continuation);
    }

    /**
     * Same as insert below and insertEnrollment above. true asks CoroutinesRoom.execute to run the
     * Callable inside a transaction.
     */
    @Override
    public final Object insertSyncRecord(SyncRecordEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackWriteTask(this, entity, 0), continuation);
    }

    @Override
    public final Object insert(SyncRecordEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackWriteTask(this, entity, 0), continuation);
    }

    /**
     * Variant 1 of the same TrackWriteTask that the inserts use.
     */
    @Override
    public final Object deleteSyncRecord(SyncRecordEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackWriteTask(this, entity, 1), continuation);
    }

    /**
     * getUser and getUserById are identical and both use code 1, the only code shared by two
     * methods.
     */
    @Override
    public final Object getUser(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGUser WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 1), continuation);
    }

    @Override
    public final Object getUserById(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGUser WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 1), continuation);
    }

    /**
     * insertUser and updateUser both pass variant 0, so an update goes through the same insert
     * path as a new user.
     */
    @Override
    public final Object insertUser(UserEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackEntityWriteTask(this, entity, 0), continuation);
    }

    @Override
    public final Object updateUser(UserEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackEntityWriteTask(this, entity, 0), continuation);
    }

    /**
     * Variant 1 selects the delete path of TrackEntityWriteTask.
     */
    @Override
    public final Object deleteUser(UserEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackEntityWriteTask(this, entity, 1), continuation);
    }

    /**
     * Uses code 2 and looks the row up by objectId; findTrackEnrollment reaches the same table by
     * user id and track id instead.
     */
    @Override
    public final Object getTrackEnrollment(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGTrackEnrollment WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 2), continuation);
    }

    /**
     * Argument order matches findEnrollment: user id first, then track id.
     */
    @Override
    public final Object findTrackEnrollment(String userId, String trackId, Continuation continuation) {
        return findEnrollment(userId, trackId, continuation);
    }

    /**
     * Takes the track id first and swaps it into findEnrollment's order. Callers of this method
     * pass (trackId, userId), while callers of findTrackEnrollment pass (userId, trackId).
     */
    @Override
    public final Object findTrackEnrollmentByCurrentUser(String trackIdValue, String userIdValue, Continuation continuation) {
        return findEnrollment(userIdValue, trackIdValue, continuation);
    }

    /**
     * Same task and variant as writeEnrollment.
     */
    @Override
    public final Object insertTrackEnrollment(TrackEnrollmentEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackEnrollmentWriteTask(this, entity, 0), continuation);
    }

    @Override
    public final Object deleteTrackEnrollment(TrackEnrollmentEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackEnrollmentWriteTask(this, entity, 1), continuation);
    }

    /**
     * Uses code 5 for a single session completion; getAllSessionCompletes uses 6 for the whole
     * table.
     */
    @Override
    public final Object getSessionComplete(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGSessionComplete WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 5), continuation);
    }

    @Override
    public final Object getAllSessionCompletes(Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGSessionComplete", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 6), continuation);
    }

    /**
     * EnrollmentDeleteTask variant 0 calls sessionCompleteInsertAdapter.insert, and update below
     * does the same. deleteSessionComplete uses variant 1 for sessionCompleteDeleteAdapter.handle.
     */
    @Override
    public final Object insertSessionComplete(SessionCompleteEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EnrollmentDeleteTask(this, entity, 0), continuation);
    }

    @Override
    public final Object update(SessionCompleteEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EnrollmentDeleteTask(this, entity, 0), continuation);
    }

    @Override
    public final Object deleteSessionComplete(SessionCompleteEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EnrollmentDeleteTask(this, entity, 1), continuation);
    }

    /**
     * Uses code 7. Writes to this table go through TrackReplaceTask, where 0 inserts through
     * trackCompleteInsertAdapter and 1 deletes through trackCompleteDeleteAdapter.
     */
    @Override
    public final Object getTrackComplete(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGTrackComplete WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 7), continuation);
    }

    @Override
    public final Object insertTrackComplete(TrackCompleteEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackReplaceTask(this, entity, 0), continuation);
    }

    @Override
    public final Object deleteTrackComplete(TrackCompleteEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TrackReplaceTask(this, entity, 1), continuation);
    }

    /**
     * Uses code 4. Writes go through EnrollmentReplaceTask with the track-variable-instance
     * adapters.
     */
    @Override
    public final Object getTrackVariableInstance(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGTrackVariableInstance WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 4), continuation);
    }

    @Override
    public final Object insertTrackVariableInstance(TrackVariableInstanceEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EnrollmentReplaceTask(this, entity, 0), continuation);
    }

    @Override
    public final Object deleteTrackVariableInstance(TrackVariableInstanceEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new EnrollmentReplaceTask(this, entity, 1), continuation);
    }

    /**
     * Uses code 8 for one row; getAllRunWorkouts uses 9 for the whole table.
     */
    @Override
    public final Object getRunWorkoutData(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGRunWorkoutData WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 8), continuation);
    }

    @Override
    public final Object getAllRunWorkouts(Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGRunWorkoutData", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 9), continuation);
    }

    /**
     * ProgressReplaceTask variant 0. update(RunWorkoutDataEntity) overloads
     * update(SessionCompleteEntity) and takes this same insert path for its own table.
     */
    @Override
    public final Object insertRunWorkoutData(RunWorkoutDataEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ProgressReplaceTask(this, entity, 0), continuation);
    }

    @Override
    public final Object update(RunWorkoutDataEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ProgressReplaceTask(this, entity, 0), continuation);
    }

    @Override
    public final Object deleteRunWorkoutData(RunWorkoutDataEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ProgressReplaceTask(this, entity, 1), continuation);
    }

    /**
     * Uses code 10. This DAO only reads OGLocationDataPoint and declares no adapter or write
     * method for it.
     */
    @Override
    public final Object getLocationDataPoint(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGLocationDataPoint WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 10), continuation);
    }

    /**
     * Uses code 11, the highest query code here. Inserts and deletes for this table go through
     * ProgressDeleteTask with the activity-log adapters.
     */
    @Override
    public final Object getActivityLog(String objectId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OGActivityLog WHERE objectId = ?", 1);
        query.bindString(1, objectId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SyncRecordQueryTask(this, query, 11), continuation);
    }

    @Override
    public final Object insertActivityLog(ActivityLogEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ProgressDeleteTask(this, entity, 0), continuation);
    }

    /**
     * Variant 1 runs activityLogDeleteAdapter.handle inside ProgressDeleteTask's own transaction.
     */
    @Override
    public final Object deleteActivityLog(ActivityLogEntity entity, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ProgressDeleteTask(this, entity, 1), continuation);
    }
}
