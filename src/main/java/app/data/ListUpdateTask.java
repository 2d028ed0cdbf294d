/*
 * Writes a list of rows through one of two SessionElementDao adapters in a single transaction, so
 * either the whole batch is committed or, if the adapter throws, none of it is. Variant 0 goes to
 * upsertAdapter and any other value goes to updateAdapter, and both call insert with the whole
 * list.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class ListUpdateTask implements Callable {
    public final int variant;
    public final SessionElementDao dao;
    /**
     * Holds the caller's ArrayList itself, not a copy, so changes made to it before call() runs
     * are what gets written. An empty list still opens and commits a transaction.
     */
    public final List items;

    public ListUpdateTask(SessionElementDao sessionElementDao, ArrayList arrayList, int i) {
        this.variant = i;
        this.dao = sessionElementDao;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                RoomDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    this.dao.upsertAdapter.insert((List) this.items);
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
                    this.dao.updateAdapter.insert((List) this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
