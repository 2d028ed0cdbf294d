package app.data;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import app.entity.SyncRecordEntity;
import app.entity.TrackEnrollmentEntity;
import com.telvora.storage.OGDatabase;
import kotlin.coroutines.Continuation;

/**
 * Holds one insert adapter and one delete adapter per entity table, all built on the same
 * database. The write tasks reach these fields directly and run them inside that database's
 * transactions.
 */
public final class RoomEnrollmentDao implements SyncDao {
    public final RoomDatabase database;
    public final OGEntityInsertAdapter syncRecordInsertAdapter;
    public final OGEntityInsertAdapter sessionProgressInsertAdapter;
    public final OGEntityInsertAdapter trackEnrollmentInsertAdapter;
    public final OGEntityInsertAdapter trackVariableInstanceInsertAdapter;
    public final OGEntityInsertAdapter sessionCompleteInsertAdapter;
    public final OGEntityInsertAdapter trackCompleteInsertAdapter;
    public final OGEntityInsertAdapter runWorkoutDataInsertAdapter;
    public final OGEntityInsertAdapter activityLogInsertAdapter;
    public final ObjectIdDeleteAdapter sessionProgressDeleteAdapter;
    public final ObjectIdDeleteAdapter syncRecordDeleteAdapter;
    public final ObjectIdDeleteAdapter trackEnrollmentDeleteAdapter;
    public final ObjectIdDeleteAdapter trackVariableInstanceDeleteAdapter;
    public final ObjectIdDeleteAdapter sessionCompleteDeleteAdapter;
    public final ObjectIdDeleteAdapter trackCompleteDeleteAdapter;
    public final ObjectIdDeleteAdapter runWorkoutDataDeleteAdapter;
    public final ObjectIdDeleteAdapter activityLogDeleteAdapter;
    public final com.google.firebase.crashlytics.internal.common.b0_2 helper;

    public RoomEnrollmentDao(OGDatabase database) {
        this.helper = new com.google.firebase.crashlytics.internal.common.b0_2(16, null);
        this.database = database;
        this.syncRecordInsertAdapter = new OGEntityInsertAdapter(this, database, 0);
        this.sessionProgressInsertAdapter = new OGEntityInsertAdapter(this, database, 1);
        this.trackEnrollmentInsertAdapter = new OGEntityInsertAdapter(this, database, 2);
        this.trackVariableInstanceInsertAdapter = new OGEntityInsertAdapter(this, database, 3);
        this.sessionCompleteInsertAdapter = new OGEntityInsertAdapter(this, database, 4);
        this.trackCompleteInsertAdapter = new OGEntityInsertAdapter(this, database, 5);
        this.runWorkoutDataInsertAdapter = new OGEntityInsertAdapter(this, database, 6);
        this.activityLogInsertAdapter = new OGEntityInsertAdapter(this, database, 7);
        // Delete codes do not follow the insert codes. Each is one less than the matching insert
        // code, except syncRecord (0 in both) and sessionProgress (insert 1, delete 7). Keep each
        // number with its own field when editing.
        this.sessionProgressDeleteAdapter = new ObjectIdDeleteAdapter(database, 7);
        this.syncRecordDeleteAdapter = new ObjectIdDeleteAdapter(database, 0);
        this.trackEnrollmentDeleteAdapter = new ObjectIdDeleteAdapter(database, 1);
        this.trackVariableInstanceDeleteAdapter = new ObjectIdDeleteAdapter(database, 2);
        this.sessionCompleteDeleteAdapter = new ObjectIdDeleteAdapter(database, 3);
        this.trackCompleteDeleteAdapter = new ObjectIdDeleteAdapter(database, 4);
        this.runWorkoutDataDeleteAdapter = new ObjectIdDeleteAdapter(database, 5);
        this.activityLogDeleteAdapter = new ObjectIdDeleteAdapter(database, 6);
    }

    public final Object findEnrollment(String userId, String trackId, Continuation continuation) {
        // The count 2 has to match the number of ? placeholders. Bind indices are 1-based: 1 is
        // userId and 2 is trackId.
        androidx.room.h0_2 query = androidx.room.h0_2.a(2, "SELECT * FROM ogtrackenrollment WHERE userId = ? AND trackId = ?");
        if (userId == null) {
            query.n0(1);
        } else {
            query.n(1, userId);
        }
        if (trackId == null) {
            query.n0(2);
        } else {
            query.n(2, trackId);
        }
        // A new CancellationSignal is made on each call, so no signal is shared between lookups.
        return androidx.room.f_2.b(this.database, new CancellationSignal(), new SyncRecordQueryTask(this, query, 3), continuation);
    }

    public final Object insertEnrollment(SyncRecordEntity syncRecordEntity, Continuation continuation) {
        return androidx.room.f_2.c(this.database, new TrackWriteTask(this, syncRecordEntity, 0), continuation);
    }

    public final Object deleteEnrollment(TrackEnrollmentEntity trackEnrollmentEntity, Continuation continuation) {
        return androidx.room.f_2.c(this.database, new TrackEnrollmentWriteTask(this, trackEnrollmentEntity, 0), continuation);
    }
}
