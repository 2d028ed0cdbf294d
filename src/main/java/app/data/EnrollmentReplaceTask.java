/*
 * Writes or removes one TrackVariableInstanceEntity through RoomEnrollmentDao's adapters, each in
 * a transaction on the DAO's database. insertTrackVariableInstance runs it with variant 0 and
 * deleteTrackVariableInstance with 1, both through CoroutinesRoom.execute. That call hands the
 * Unit returned here back to the suspended caller.
 */
package app.data;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.TrackVariableInstanceEntity;
import kotlin.Unit;

public final class EnrollmentReplaceTask implements Callable {
    /**
     * Any value other than 0 falls to the delete branch, so an unexpected number deletes rather
     * than fails.
     */
    public final int variant;
    public final RoomEnrollmentDao dao;
    public final TrackVariableInstanceEntity entity;

    public EnrollmentReplaceTask(RoomEnrollmentDao roomEnrollmentDao, TrackVariableInstanceEntity trackVariableInstanceEntity, int i) {
        this.variant = i;
        this.dao = roomEnrollmentDao;
        this.entity = trackVariableInstanceEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.trackVariableInstanceInsertAdapter.insert(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether or not insert threw. If setTransactionSuccessful has not run,
                    // ending the transaction discards the write.
                    db.endTransaction();
                }
            }
            default: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.trackVariableInstanceDeleteAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
