/*
 * Inserts or deletes one TrackCompleteEntity through RoomEnrollmentDao's track-complete adapters,
 * each in a transaction on the DAO's database. insertTrackComplete builds it with variant 0 and
 * deleteTrackComplete with 1. CoroutinesRoom.execute then invokes call() and hands the Unit back
 * to the suspended caller.
 */
package app.data;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.TrackCompleteEntity;
import kotlin.Unit;

public final class TrackReplaceTask implements Callable {
    /**
     * Any value other than 0 reaches the delete branch.
     */
    public final int variant;
    public final RoomEnrollmentDao dao;
    public final TrackCompleteEntity entity;

    public TrackReplaceTask(RoomEnrollmentDao roomEnrollmentDao, TrackCompleteEntity trackCompleteEntity, int i) {
        this.variant = i;
        this.dao = roomEnrollmentDao;
        this.entity = trackCompleteEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.trackCompleteInsertAdapter.insert(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // In finally so the transaction always ends, and it commits only if
                    // setTransactionSuccessful ran first.
                    db.endTransaction();
                }
            }
            default: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.trackCompleteDeleteAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
