/*
 * Runs one SyncRecordEntity write for RoomEnrollmentDao, packaged as a Callable that returns Unit.
 * runTransaction() begins a transaction on the DAO's database, passes the entity to the chosen
 * adapter, and commits only if the adapter returns normally.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.entity.SyncRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one SyncRecordEntity in a transaction. 0 uses syncRecordInsertAdapter and any other value
 * uses syncRecordDeleteAdapter. The field named dao holds the RoomEnrollmentDao.
 */
public final class TrackWriteTask implements Callable {
  public final int switching_field;

  public final RoomEnrollmentDao dao;

  public final SyncRecordEntity entity;

  public TrackWriteTask(final RoomEnrollmentDao dao, final SyncRecordEntity entity,
      final int switching_field) {
    this.switching_field = switching_field;
    this.dao = dao;
    this.entity = entity;
  }

  public final Unit runTransaction() {
    switch (switching_field) {
      case 0: {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          // An exception from the insert skips setTransactionSuccessful, so endTransaction rolls
          // back.
          this.dao.syncRecordInsertAdapter.insert(this.entity);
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
          // Any value handle() returns is discarded; the task yields Unit whenever it does not
          // throw.
          this.dao.syncRecordDeleteAdapter.handle(this.entity);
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
    // Both cases call runTransaction(), which does the switching on the same field.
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
