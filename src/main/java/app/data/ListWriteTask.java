/*
 * Writes a whole list of track variables or instances for TrackVariableDao2 in a single
 * transaction. switching_field 0 sends the items to trackVariableAdapter and any other value sends
 * them to trackVariableInstanceAdapter. call() only delegates to runTransaction(), which does the
 * choosing.
 */
package app.data;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ListWriteTask implements Callable {
  public final int switching_field;

  public final TrackVariableDao2 dao;

  /**
   * Holds the copy made by TrackVariableDao2, so later changes to the caller's list do not affect
   * this write.
   */
  public final List items;

  public ListWriteTask(final TrackVariableDao2 dao, final ArrayList items,
      final int switching_field) {
    this.switching_field = switching_field;
    this.dao = dao;
    this.items = items;
  }

  public final Unit runTransaction() {
    switch (switching_field) {
      case 0: {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          // All items go through one insert call inside one transaction. If any item throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the earlier items
          // too. An empty list commits nothing.
          this.dao.trackVariableAdapter.insert(this.items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
      default: {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          this.dao.trackVariableInstanceAdapter.insert(this.items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }
  }

  @Override
  public final Object call() {
    switch (switching_field) {
      case 0: {
        return this.runTransaction();
      }
      default: {
        return this.runTransaction();
      }
    }
  }
}
