/*
 * Performs one SessionDownloadEntity write for SessionDao inside its own transaction.
 * runTransaction() holds the only real switch on switching_field. call() returns its Unit for
 * every value, and any exception from an adapter passes through both methods to the caller.
 */
package app.data;

import androidx.room.RoomDatabase;

import app.entity.SessionDownloadEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one write for a single entity inside a transaction. 0 uses upsertAdapter, 1 uses
 * updateAdapter, and any other value uses deleteAdapter.
 */
public final class SessionDownloadWriteTask implements Callable {
  public final int switching_field;

  public final SessionDao dao;

  /**
   * The single entity written when call() runs.
   */
  public final SessionDownloadEntity entity;

  public SessionDownloadWriteTask(final SessionDao dao,
      final SessionDownloadEntity entity, final int switching_field) {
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
          // setTransactionSuccessful runs only after the adapter returns, so an exception here
          // leaves endTransaction to roll the write back.
          this.dao.upsertAdapter.insert(this.entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
      case 1: {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          // Any value handle() returns is discarded; the task yields Unit whenever it does not
          // throw.
          this.dao.updateAdapter.handle(this.entity);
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
          this.dao.deleteAdapter.handle(this.entity);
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
    // Every case calls runTransaction(), which makes its own choice from the same field.
    switch (switching_field) {
      case 0: {
        return this.runTransaction();
      }
      case 1: {
        return this.runTransaction();
      }
      default: {
        return this.runTransaction();
      }
    }
  }
}
