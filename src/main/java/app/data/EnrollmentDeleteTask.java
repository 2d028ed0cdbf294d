/*
 * Writes or removes one SessionCompleteEntity through the adapters held by RoomEnrollmentDao,
 * inside a transaction on that DAO's database. RoomEnrollmentDao passes variant 0 from
 * insertSessionComplete and update, and 1 from deleteSessionComplete, then runs the task through
 * CoroutinesRoom.execute.
 */
package app.data;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.SessionCompleteEntity;
import kotlin.Unit;

public final class EnrollmentDeleteTask implements Callable {
    /**
     * 0 picks the insert adapter, and any other value, not only 1, picks the delete adapter.
     */
    public final int variant;
    public final RoomEnrollmentDao dao;
    public final SessionCompleteEntity entity;

    public EnrollmentDeleteTask(RoomEnrollmentDao roomEnrollmentDao, SessionCompleteEntity sessionCompleteEntity, int i) {
        this.variant = i;
        this.dao = roomEnrollmentDao;
        this.entity = sessionCompleteEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.sessionCompleteInsertAdapter.insert(this.entity);
                    // Marked successful only after the adapter returns. If the adapter throws, the
                    // finally block ends the transaction unmarked and the write is rolled back.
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
                    this.dao.sessionCompleteDeleteAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
