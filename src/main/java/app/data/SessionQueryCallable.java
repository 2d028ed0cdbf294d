/*
 * Runs one prepared Room query and maps each result row to a SessionDownloadEntity, returning
 * either a list or a single object. call() is the Callable entry point: kind 1 reads only the
 * first row itself, and every other kind hands off to readSessionList(). All four read paths look
 * up the same eight columns by name and treat coverUrl and sessionFileSize as nullable. Each one
 * throws when a row's downloadDate does not convert to an Instant. Each path closes its cursor in
 * a finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.entity.SessionDownloadEntity;
import androidx.room.util.CursorUtil;

import com.telvora.storage.Converters;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads SessionDownloadEntity rows for one prepared query. Kind 1 calls release() on the statement in
 * call()'s finally. Kinds other than 0, 1 and 2 call it in readSessionList()'s finally. Kinds 0
 * and 2 call it only from finalize().
 */
public final class SessionQueryCallable implements Callable<Object> {
    // 0 and 2 return lists without releasing the query, 1 returns a single row, others return a list and release the query
    public final int kind;
    /**
     * Supplies the database the query runs against, plus the converter field that is checked
     * before each downloadDate conversion.
     */
    public final SessionDao dao;
    /**
     * The one query that every path runs. No path binds arguments to it before querying, so any
     * arguments it needs are already in place.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Construction only stores the three values. The query runs later, each time call() or
     * readSessionList() is invoked.
     */
    public SessionQueryCallable(final SessionDao dao, final androidx.room.RoomSQLiteQuery statement, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns a raw ArrayList of SessionDownloadEntity. The three branches differ only in whether
     * the statement is released afterwards. Each call runs the query again and builds a new list.
     */
    public final ArrayList readSessionList() {
        switch (this.kind) {
            case 0: {
                // If a column name below is missing from the result, getColumnIndexOrThrow throws
                // IllegalArgumentException, and the finally block still closes the cursor.
                final Cursor u = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Indexes are looked up once per query, before the row loop, and reused for
                    // every row.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(u, "sessionId");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(u, "isSingle");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(u, "coverUrl");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(u, "title");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(u, "state");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(u, "progress");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(u, "sessionFileSize");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(u, "downloadDate");
                    // The list is sized from the row count. A query with no rows yields an empty
                    // list, never null.
                    final ArrayList list = new ArrayList(u.getCount());
                    while (u.moveToNext()) {
                        final String string = u.getString(columnIndexOrThrow);
                        boolean b = false;
                        // isSingle is read as an int, so any nonzero value counts as true: 1 and 2
                        // both give true, and 0 gives false.
                        if (u.getInt(columnIndexOrThrow2) != 0) {
                            b = true;
                        }
                        String downloadDate = null;
                        String string2;
                        // coverUrl is tested with isNull first, so a NULL column becomes a null
                        // String in the entity.
                        if (u.isNull(columnIndexOrThrow3)) {
                            string2 = null;
                        } else {
                            string2 = u.getString(columnIndexOrThrow3);
                        }
                        // title is read with getString and no isNull check, unlike coverUrl above.
                        final String string3 = u.getString(columnIndexOrThrow4);
                        // state stays a raw int and progress stays a double. Neither is
                        // range-checked, so a progress of 0.75 passes through as 0.75.
                        final int int1 = u.getInt(columnIndexOrThrow5);
                        final double double1 = u.getDouble(columnIndexOrThrow6);
                        Long value;
                        // sessionFileSize uses a nullable Long, so NULL stays distinct from 0.
                        if (u.isNull(columnIndexOrThrow7)) {
                            value = null;
                        } else {
                            value = u.getLong(columnIndexOrThrow7);
                        }
                        // A NULL downloadDate is passed on to Converters.toInstant as null.
                        String s;
                        if (u.isNull(columnIndexOrThrow8)) {
                            s = downloadDate;
                        } else {
                            s = u.getString(columnIndexOrThrow8);
                        }
                        this.dao.converter.getClass();
                        // downloadDate is required. If Converters.toInstant gives null, the whole read fails
                        // with IllegalStateException instead of skipping the row.
                        final Instant instant = Converters.toInstant(s);
                        if (instant == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        // Constructor arguments follow the column order: sessionId, isSingle,
                        // coverUrl, title, state, progress, sessionFileSize, downloadDate.
                        list.add(new SessionDownloadEntity(string, b, string2, string3, int1, double1, value, instant));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here. For this kind, the statement stays
                    // unreleased until finalize().
                    u.close();
                }
            }
            // Same mapping as kind 0, and it also leaves release() to finalize().
            case 2: {
                // This copy of the row mapping and the other three in the file must change
                // together when a column is added or renamed.
                final Cursor u2 = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(u2, "sessionId");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(u2, "isSingle");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(u2, "coverUrl");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(u2, "title");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(u2, "state");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(u2, "progress");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(u2, "sessionFileSize");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(u2, "downloadDate");
                    final ArrayList list2 = new ArrayList(u2.getCount());
                    while (u2.moveToNext()) {
                        final String string4 = u2.getString(columnIndexOrThrow9);
                        boolean b2 = false;
                        if (u2.getInt(columnIndexOrThrow10) != 0) {
                            b2 = true;
                        }
                        String downloadDate2 = null;
                        String string5;
                        if (u2.isNull(columnIndexOrThrow11)) {
                            string5 = null;
                        } else {
                            string5 = u2.getString(columnIndexOrThrow11);
                        }
                        final String string6 = u2.getString(columnIndexOrThrow12);
                        final int int2 = u2.getInt(columnIndexOrThrow13);
                        final double double2 = u2.getDouble(columnIndexOrThrow14);
                        Long value2;
                        if (u2.isNull(columnIndexOrThrow15)) {
                            value2 = null;
                        } else {
                            value2 = u2.getLong(columnIndexOrThrow15);
                        }
                        String downloadDate3;
                        if (u2.isNull(columnIndexOrThrow16)) {
                            downloadDate3 = downloadDate2;
                        } else {
                            downloadDate3 = u2.getString(columnIndexOrThrow16);
                        }
                        this.dao.converter.getClass();
                        final Instant instant2 = Converters.toInstant(downloadDate3);
                        if (instant2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        list2.add(new SessionDownloadEntity(string4, b2, string5, string6, int2, double2, value2, instant2));
                    }
                    return list2;
                } finally {
                    u2.close();
                }
            }
            // Every kind except 0 and 2 lands here, including 1 if this method is called directly.
            // Only this branch calls release() on the statement, once the cursor is closed.
            default: {
                final Cursor u3 = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(u3, "sessionId");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(u3, "isSingle");
                    final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(u3, "coverUrl");
                    final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(u3, "title");
                    final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(u3, "state");
                    final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(u3, "progress");
                    final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(u3, "sessionFileSize");
                    final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(u3, "downloadDate");
                    final ArrayList list3 = new ArrayList(u3.getCount());
                    while (u3.moveToNext()) {
                        final String string7 = u3.getString(columnIndexOrThrow17);
                        boolean b3 = false;
                        if (u3.getInt(columnIndexOrThrow18) != 0) {
                            b3 = true;
                        }
                        String downloadDate4 = null;
                        String string8;
                        if (u3.isNull(columnIndexOrThrow19)) {
                            string8 = null;
                        } else {
                            string8 = u3.getString(columnIndexOrThrow19);
                        }
                        final String string9 = u3.getString(columnIndexOrThrow20);
                        final int int3 = u3.getInt(columnIndexOrThrow21);
                        final double double3 = u3.getDouble(columnIndexOrThrow22);
                        Long value3;
                        if (u3.isNull(columnIndexOrThrow23)) {
                            value3 = null;
                        } else {
                            value3 = u3.getLong(columnIndexOrThrow23);
                        }
                        String downloadDate5;
                        if (u3.isNull(columnIndexOrThrow24)) {
                            downloadDate5 = downloadDate4;
                        } else {
                            downloadDate5 = u3.getString(columnIndexOrThrow24);
                        }
                        this.dao.converter.getClass();
                        final Instant instant3 = Converters.toInstant(downloadDate5);
                        if (instant3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        list3.add(new SessionDownloadEntity(string7, b3, string8, string9, int3, double3, value3, instant3));
                    }
                    return list3;
                } finally {
                    u3.close();
                    this.statement.release();
                }
            }
        }
    }

    /**
     * Only kind 1 returns a single entity or null. Every other kind returns the list from
     * readSessionList().
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            // Although default is listed first, it matches only values other than 0, 1 and 2,
            // because a Java switch selects by value, not by position.
            default: {
                return this.readSessionList();
            }
            case 1: {
                // Kind 1 reads one row and releases the statement itself, without going through
                // readSessionList().
                final Cursor u = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(u, "sessionId");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(u, "isSingle");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(u, "coverUrl");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(u, "title");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(u, "state");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(u, "progress");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(u, "sessionFileSize");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(u, "downloadDate");
                    Object o2;
                    // Only the first row is mapped and any further rows are ignored. An empty
                    // result gives null instead of throwing.
                    if (u.moveToFirst()) {
                        final String string = u.getString(columnIndexOrThrow);
                        // Same rule as the list paths: any nonzero isSingle counts as true.
                        final boolean b = u.getInt(columnIndexOrThrow2) != 0;
                        String string2;
                        if (u.isNull(columnIndexOrThrow3)) {
                            string2 = null;
                        } else {
                            string2 = u.getString(columnIndexOrThrow3);
                        }
                        final String string3 = u.getString(columnIndexOrThrow4);
                        final int int1 = u.getInt(columnIndexOrThrow5);
                        final double double1 = u.getDouble(columnIndexOrThrow6);
                        Long value;
                        if (u.isNull(columnIndexOrThrow7)) {
                            value = null;
                        } else {
                            value = u.getLong(columnIndexOrThrow7);
                        }
                        String s;
                        if (u.isNull(columnIndexOrThrow8)) {
                            s = null;
                        } else {
                            s = u.getString(columnIndexOrThrow8);
                        }
                        this.dao.converter.getClass();
                        final Instant instant = Converters.toInstant(s);
                        // A first row whose downloadDate makes Converters.toInstant return null
                        // throws instead of returning null. A null result from this method
                        // therefore only means that no row matched.
                        if (instant == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        o2 = new SessionDownloadEntity(string, b, string2, string3, int1, double1, value, instant);
                    } else {
                        o2 = null;
                    }
                    return o2;
                } finally {
                    u.close();
                    // release() runs after the cursor is closed, whether or not the read threw.
                    this.statement.release();
                }
            }
            // Kinds 0 and 2 take the same path as default; listing them separately does not change
            // the result.
            case 0:
            case 2: {
                return this.readSessionList();
            }
        }
    }

    /**
     * Kinds 0 and 2 release the statement here and return without calling super.finalize(). Every
     * other kind only calls super.finalize(), because its statement is released at the end of its
     * read instead.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0: {
                this.statement.release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
            case 2: {
                this.statement.release();
                return;
            }
        }
    }
}
