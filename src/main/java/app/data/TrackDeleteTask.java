/*
 * Runs one of two SessionElementDao adapter calls on a single SessionProgressEntity and returns
 * Unit, so it can serve as the Callable given to CoroutinesRoom.execute. It uses the DAO's own
 * database and brackets the adapter call with beginTransaction and endTransaction.
 */
package app.data;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.entity.SessionProgressEntity;
import kotlin.Unit;

/**
 * Variant 0 calls deleteAdapter.insert and every other value calls touchAdapter.handle. Both act on the same
 * SessionProgressEntity, each in its own transaction.
 */
public final class TrackDeleteTask implements Callable {
    /**
     * Set at construction and never changed; 0 and everything else are the only two paths.
     */
    public final int variant;
    public final SessionElementDao dao;
    public final SessionProgressEntity entity;

    public TrackDeleteTask(SessionElementDao sessionElementDao, SessionProgressEntity sessionProgressEntity, int i) {
        this.variant = i;
        this.dao = sessionElementDao;
        this.entity = sessionProgressEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.deleteAdapter.insert(this.entity);
                    // Reached only if insert returns normally, so an exception leaves the
                    // transaction unmarked and endTransaction rolls it back.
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
                    // Same entity instance as in the other branch. The task holds a reference, so
                    // changes made to the entity before call() runs are what touchAdapter
                    // receives.
                    this.dao.touchAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
