/*
 * Runs one TrackEnrollmentEntity write for RoomEnrollmentDao, packaged as a Callable that returns
 * Unit. runTransaction() begins a transaction on the DAO's database, hands the entity to the
 * chosen adapter, and commits only if the adapter returns normally.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.entity.TrackEnrollmentEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one TrackEnrollmentEntity in its own transaction. 0 goes through
 * trackEnrollmentInsertAdapter and any other value through trackEnrollmentDeleteAdapter.
 */
public final class TrackEnrollmentWriteTask implements Callable {
  public final int switching_field;

  public final RoomEnrollmentDao dao;

  public final TrackEnrollmentEntity entity;

  public TrackEnrollmentWriteTask(final RoomEnrollmentDao dao, final TrackEnrollmentEntity entity,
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
          this.dao.trackEnrollmentInsertAdapter.insert(this.entity);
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
          this.dao.trackEnrollmentDeleteAdapter.handle(this.entity);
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
