/*
 * Inserts or deletes one RunWorkoutDataEntity in its own transaction on RoomEnrollmentDao's
 * database. RoomEnrollmentDao uses variant 0 for both insertRunWorkoutData and update, so an
 * update goes through the same insert adapter. Variant 1 is used for deleteRunWorkoutData.
 */
package app.data;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.RunWorkoutDataEntity;
import kotlin.Unit;

public final class ProgressReplaceTask implements Callable {
    public final int variant;
    public final RoomEnrollmentDao dao;
    public final RunWorkoutDataEntity entity;

    /**
     * Only stores references; no database work happens until CoroutinesRoom.execute invokes
     * call().
     */
    public ProgressReplaceTask(RoomEnrollmentDao roomEnrollmentDao, RunWorkoutDataEntity runWorkoutDataEntity, int i) {
        this.variant = i;
        this.dao = roomEnrollmentDao;
        this.entity = runWorkoutDataEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.runWorkoutDataInsertAdapter.insert(this.entity);
                    // Reached only after insert returns without throwing, so a failed insert
                    // leaves the transaction unmarked and finally rolls it back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.runWorkoutDataDeleteAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
