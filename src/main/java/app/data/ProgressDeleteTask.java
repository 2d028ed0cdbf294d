/*
 * Inserts or deletes one ActivityLogEntity through RoomEnrollmentDao's activity-log adapters, each
 * in a transaction on the DAO's database. insertActivityLog passes variant 0 and deleteActivityLog
 * passes 1. The call runs under CoroutinesRoom.execute, which is itself asked for a transaction.
 */
package app.data;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.ActivityLogEntity;
import kotlin.Unit;

public final class ProgressDeleteTask implements Callable {
    /**
     * Only 0 selects the insert; 1 and every other value take the default branch and delete.
     */
    public final int variant;
    public final RoomEnrollmentDao dao;
    public final ActivityLogEntity entity;

    public ProgressDeleteTask(RoomEnrollmentDao roomEnrollmentDao, ActivityLogEntity activityLogEntity, int i) {
        this.variant = i;
        this.dao = roomEnrollmentDao;
        this.entity = activityLogEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.activityLogInsertAdapter.insert(this.entity);
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE is returned from inside try, but the finally block still ends
                    // the transaction before the value reaches the caller.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.activityLogDeleteAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
