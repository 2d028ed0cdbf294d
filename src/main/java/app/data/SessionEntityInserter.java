/*
 * Maps entity fields to SQLite parameters for a Room insertion adapter. Every branch of bind()
 * starts with the same six columns (objectId, createdAt, updatedAt, hidden, deleted and syncTime),
 * bound the same way, and then adds its table's own columns. Instants become text through
 * Converters.fromInstant, Booleans become 1 or 0, and the list of tags becomes text through
 * Converters.fromList. A null from any of these becomes SQL NULL. The base adapter builds its
 * statement from createQuery() and calls bind() once for each entity it inserts.
 */
package app.data;

import app.entity.ActivityLogEntity;
import app.entity.CompactSessionElementEntity;
import app.entity.DataSampleEntity;
import app.entity.SessionCompleteEntity;
import app.entity.SessionProgressEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvora.storage.Converters;
import com.telvora.storage.OGDatabase;

/**
 * Binds one entity into a prepared INSERT OR REPLACE for one of five tables. The kind given at
 * construction picks both the SQL in createQuery() and the branch in bind(). The two switches must keep the
 * same cases. The entity passed to bind() must be the class for that kind, or the cast throws
 * ClassCastException.
 */
public final class SessionEntityInserter extends androidx.room.EntityInsertionAdapter<Object> {
    // Selects the target table: 0 session complete, 1 activity log, 2 data sample, 3 session progress, else compact session element
    public final int kind;
    /**
     * Read only for its converter field, which every branch dereferences before converting
     * createdAt and updatedAt. The conversions themselves are static calls on Converters, so the
     * converter instance is never passed to them.
     */
    public final SessionElementDao database;

    /**
     * Only roomDatabase reaches the base class. Both kind and database are final, so one instance
     * writes to the same table for its whole lifetime.
     */
    public SessionEntityInserter(final SessionElementDao database, final OGDatabase roomDatabase, final int kind) {
        // The base adapter keeps this database so it can compile the SQL returned by createQuery()
        // when it prepares the insert statement.
        super(roomDatabase);
        this.kind = kind;
        this.database = database;
    }

    /**
     * Returns the SQL for this kind. Each statement lists its columns in the order bind() binds them,
     * with one placeholder per column: 19 for session complete and data sample, 17 for activity
     * log, 9 for session progress and 11 for compact session element. A new column needs both a
     * placeholder here and a bind at the matching 1-based index in bind().
     */
    @Override
    public final String createQuery() {
        // Values outside 0 to 3 are not rejected. A kind of 5 or -1 falls to default and targets
        // OGCompactSessionElement, just as bind() treats it, so the two switches agree for any
        // int.
        switch (this.kind) {
            case 0: {
                // With OR REPLACE, SQLite deletes a row that collides with the new one on a
                // primary key or unique constraint and writes the new row in its place, so
                // inserting the same object again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `OGSessionComplete` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`userId`,`communityId`,`trackId`,`sessionId`,`resourceFileId`,`summaryJson`,`elapsedTime`,`trackTitle`,`sessionTitle`,`imageUrl`,`isGoSession`,`category`,`mood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 1: {
                // The column `group` is an SQL keyword. The backtick quoting on every column name
                // lets it appear here as a plain column. Its value is bound last, at index 17.
                return "INSERT OR REPLACE INTO `OGActivityLog` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`activityId`,`elementId`,`sessionId`,`trackId`,`date`,`value`,`units`,`time`,`type`,`group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                // Index 17 here is timezone and index 19 is tags. tags is the one column in this
                // file converted by Converters.fromList instead of Converters.fromInstant.
                return "INSERT OR REPLACE INTO `OGDataSample` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`owner`,`source`,`sourceId`,`sourceName`,`type`,`startDate`,`endDate`,`value`,`content`,`originalData`,`timezone`,`mood`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                // This is the shortest statement: the six shared columns plus user, sessionId and
                // pageIndex. That is why bind() case 3 stops at index 9.
                return "INSERT OR REPLACE INTO `OGSessionProgress` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`user`,`sessionId`,`pageIndex`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            default: {
                // Reached for every kind other than 0 to 3. The table-specific columns start at
                // index 7 with sessionProgressId and end at index 11 with data.
                return "INSERT OR REPLACE INTO `OGCompactSessionElement` (`objectId`,`createdAt`,`updatedAt`,`hidden`,`deleted`,`syncTime`,`sessionProgressId`,`type`,`elementId`,`setId`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    /**
     * Binds entity fields to 1-based parameter indexes, in the column order of createQuery(). Nullable
     * fields bind NULL when null. Only the fields noted below are bound with no NULL branch.
     */
    @Override
    public final void bind(final SupportSQLiteStatement bindCompiledStatement, final Object entity) {
        // Each case binds from index 1 upward without gaps. The highest index it binds therefore
        // equals the placeholder count of the matching statement; for example, kind 3 ends at 9
        // and kind 1 ends at 17.
        switch (this.kind) {
            case 0: {
                // The cast runs before any bind call, so an entity of the wrong type throws before
                // the statement is touched.
                final SessionCompleteEntity sessionCompleteEntity = (SessionCompleteEntity) entity;
                // objectId goes straight to bindString with no NULL branch in all five cases, so
                // this code never turns a null objectId into SQL NULL.
                bindCompiledStatement.bindString(1, sessionCompleteEntity.objectId);
                // Calling getClass() on the converter throws NullPointerException when the DAO's
                // converter field is null. The check therefore runs before the timestamp is
                // converted, and its result is discarded.
                this.database.converter.getClass();
                // A null result from Converters.fromInstant binds NULL rather than text, so createdAt stays
                // nullable in the table.
                final String instantToString = Converters.fromInstant(sessionCompleteEntity.createdAt);
                if (instantToString == null) {
                    bindCompiledStatement.bindNull(2);
                } else {
                    bindCompiledStatement.bindString(2, instantToString);
                }
                // The same converter check and conversion as for createdAt, applied to updatedAt
                // at index 3.
                this.database.converter.getClass();
                final String instantToString2 = Converters.fromInstant(sessionCompleteEntity.updatedAt);
                if (instantToString2 == null) {
                    bindCompiledStatement.bindNull(3);
                } else {
                    bindCompiledStatement.bindString(3, instantToString2);
                }
                // Booleans are stored as integers in two steps. The first step makes an Integer
                // that stays null when the field is null; the second binds NULL or a long. TRUE
                // binds 1, FALSE binds 0 and null binds NULL.
                final Boolean hidden = sessionCompleteEntity.hidden;
                Integer value;
                if (hidden == null) {
                    value = null;
                } else {
                    // Unboxing happens only after the null test, so a null Boolean never reaches
                    // booleanValue.
                    final boolean booleanValue = hidden;
                    value = booleanValue ? 1 : 0;
                }
                if (value == null) {
                    bindCompiledStatement.bindNull(4);
                } else {
                    bindCompiledStatement.bindLong(4, (long) value);
                }
                // deleted uses the same two-step mapping at index 5. A FALSE flag stores 0, not
                // NULL, so 0 and NULL stay distinguishable in the table.
                final Boolean deleted = sessionCompleteEntity.deleted;
                Integer value2;
                if (deleted == null) {
                    value2 = null;
                } else {
                    final boolean booleanValue2 = deleted;
                    value2 = booleanValue2 ? 1 : 0;
                }
                if (value2 == null) {
                    bindCompiledStatement.bindNull(5);
                } else {
                    bindCompiledStatement.bindLong(5, (long) value2);
                }
                // syncTime goes through the same Converters.fromInstant call as the two timestamps above, but
                // without the converter getClass() check before it.
                final String instantToString3 = Converters.fromInstant(sessionCompleteEntity.syncTime);
                if (instantToString3 == null) {
                    bindCompiledStatement.bindNull(6);
                } else {
                    bindCompiledStatement.bindString(6, instantToString3);
                }
                // userId through mood all follow one pattern. A null String binds NULL, and any
                // other value binds as text at the next index of the column list.
                final String userId = sessionCompleteEntity.userId;
                if (userId == null) {
                    bindCompiledStatement.bindNull(7);
                } else {
                    bindCompiledStatement.bindString(7, userId);
                }
                final String communityId = sessionCompleteEntity.communityId;
                if (communityId == null) {
                    bindCompiledStatement.bindNull(8);
                } else {
                    bindCompiledStatement.bindString(8, communityId);
                }
                final String trackId = sessionCompleteEntity.trackId;
                if (trackId == null) {
                    bindCompiledStatement.bindNull(9);
                } else {
                    bindCompiledStatement.bindString(9, trackId);
                }
                // sessionId sits at index 10 in this table but at index 8 in session progress.
                // Indexes must follow each statement's own column order, not the field name.
                final String sessionId = sessionCompleteEntity.sessionId;
                if (sessionId == null) {
                    bindCompiledStatement.bindNull(10);
                } else {
                    bindCompiledStatement.bindString(10, sessionId);
                }
                final String resourceFileId = sessionCompleteEntity.resourceFileId;
                if (resourceFileId == null) {
                    bindCompiledStatement.bindNull(11);
                } else {
                    bindCompiledStatement.bindString(11, resourceFileId);
                }
                // summaryJson is bound as whatever text the entity holds. Nothing here parses or
                // checks it.
                final String summaryJson = sessionCompleteEntity.summaryJson;
                if (summaryJson == null) {
                    bindCompiledStatement.bindNull(12);
                } else {
                    bindCompiledStatement.bindString(12, summaryJson);
                }
                // elapsedTime is a Double. Null binds NULL; any other value is unboxed and stored
                // as REAL, so 12.5 is bound as 12.5.
                final Double elapsedTime = sessionCompleteEntity.elapsedTime;
                if (elapsedTime == null) {
                    bindCompiledStatement.bindNull(13);
                } else {
                    bindCompiledStatement.bindDouble(13, (double) elapsedTime);
                }
                final String trackTitle = sessionCompleteEntity.trackTitle;
                if (trackTitle == null) {
                    bindCompiledStatement.bindNull(14);
                } else {
                    bindCompiledStatement.bindString(14, trackTitle);
                }
                final String sessionTitle = sessionCompleteEntity.sessionTitle;
                if (sessionTitle == null) {
                    bindCompiledStatement.bindNull(15);
                } else {
                    bindCompiledStatement.bindString(15, sessionTitle);
                }
                final String imageUrl = sessionCompleteEntity.imageUrl;
                if (imageUrl == null) {
                    bindCompiledStatement.bindNull(16);
                } else {
                    bindCompiledStatement.bindString(16, imageUrl);
                }
                // isGoSession ends up as the same 1 or 0 as hidden and deleted, but converts
                // inline without the intermediate Integer. Null still binds NULL.
                final Boolean isGoSession = sessionCompleteEntity.isGoSession;
                if (isGoSession == null) {
                    bindCompiledStatement.bindNull(17);
                } else {
                    bindCompiledStatement.bindLong(17, (long) (isGoSession ? 1 : 0));
                }
                final String category = sessionCompleteEntity.category;
                if (category == null) {
                    bindCompiledStatement.bindNull(18);
                } else {
                    bindCompiledStatement.bindString(18, category);
                }
                final String mood = sessionCompleteEntity.mood;
                if (mood == null) {
                    bindCompiledStatement.bindNull(19);
                } else {
                    bindCompiledStatement.bindString(19, mood);
                }
                // End of the session complete branch: 19 binds for the 19 placeholders of case 0
                // in createQuery().
                break;
            }
            case 1: {
                // Activity logs bind the shared first six columns, then owner through group at
                // indexes 7 to 17.
                final ActivityLogEntity activityLogEntity = (ActivityLogEntity) entity;
                bindCompiledStatement.bindString(1, activityLogEntity.objectId);
                this.database.converter.getClass();
                final String instantToString4 = Converters.fromInstant(activityLogEntity.createdAt);
                if (instantToString4 == null) {
                    bindCompiledStatement.bindNull(2);
                } else {
                    bindCompiledStatement.bindString(2, instantToString4);
                }
                this.database.converter.getClass();
                final String instantToString5 = Converters.fromInstant(activityLogEntity.updatedAt);
                if (instantToString5 == null) {
                    bindCompiledStatement.bindNull(3);
                } else {
                    bindCompiledStatement.bindString(3, instantToString5);
                }
                // Boolean columns in the activity log use the same encoding of 1, 0 or NULL.
                final Boolean hidden2 = activityLogEntity.hidden;
                Integer value3;
                if (hidden2 == null) {
                    value3 = null;
                } else {
                    final boolean booleanValue3 = hidden2;
                    value3 = booleanValue3 ? 1 : 0;
                }
                if (value3 == null) {
                    bindCompiledStatement.bindNull(4);
                } else {
                    bindCompiledStatement.bindLong(4, (long) value3);
                }
                final Boolean deleted2 = activityLogEntity.deleted;
                Integer value4;
                if (deleted2 == null) {
                    value4 = null;
                } else {
                    final boolean booleanValue4 = deleted2;
                    value4 = booleanValue4 ? 1 : 0;
                }
                if (value4 == null) {
                    bindCompiledStatement.bindNull(5);
                } else {
                    bindCompiledStatement.bindLong(5, (long) value4);
                }
                final String instantToString6 = Converters.fromInstant(activityLogEntity.syncTime);
                if (instantToString6 == null) {
                    bindCompiledStatement.bindNull(6);
                } else {
                    bindCompiledStatement.bindString(6, instantToString6);
                }
                // The owner string is stored as text, or as NULL when absent, at index 7.
                final String owner = activityLogEntity.owner;
                if (owner == null) {
                    bindCompiledStatement.bindNull(7);
                } else {
                    bindCompiledStatement.bindString(7, owner);
                }
                final String activityId = activityLogEntity.activityId;
                if (activityId == null) {
                    bindCompiledStatement.bindNull(8);
                } else {
                    bindCompiledStatement.bindString(8, activityId);
                }
                final String elementId = activityLogEntity.elementId;
                if (elementId == null) {
                    bindCompiledStatement.bindNull(9);
                } else {
                    bindCompiledStatement.bindString(9, elementId);
                }
                final String sessionId2 = activityLogEntity.sessionId;
                if (sessionId2 == null) {
                    bindCompiledStatement.bindNull(10);
                } else {
                    bindCompiledStatement.bindString(10, sessionId2);
                }
                final String trackId2 = activityLogEntity.trackId;
                if (trackId2 == null) {
                    bindCompiledStatement.bindNull(11);
                } else {
                    bindCompiledStatement.bindString(11, trackId2);
                }
                // date is the activity's own timestamp, handled like the others: NULL at index 12
                // when Converters.fromInstant returns null.
                final String instantToString7 = Converters.fromInstant(activityLogEntity.date);
                if (instantToString7 == null) {
                    bindCompiledStatement.bindNull(12);
                } else {
                    bindCompiledStatement.bindString(12, instantToString7);
                }
                // value goes straight to bindDouble with no NULL branch, so this code never stores
                // it as NULL.
                bindCompiledStatement.bindDouble(13, activityLogEntity.value);
                final String units = activityLogEntity.units;
                if (units == null) {
                    bindCompiledStatement.bindNull(14);
                } else {
                    bindCompiledStatement.bindString(14, units);
                }
                // time also has no NULL branch. It binds at 15, between units and type, matching
                // the column order in createQuery().
                bindCompiledStatement.bindDouble(15, activityLogEntity.time);
                final String type = activityLogEntity.type;
                if (type == null) {
                    bindCompiledStatement.bindNull(16);
                } else {
                    bindCompiledStatement.bindString(16, type);
                }
                // group binds last, at 17. Its field needs no special handling, even though the
                // column name needs quoting in the SQL.
                final String group = activityLogEntity.group;
                if (group == null) {
                    bindCompiledStatement.bindNull(17);
                } else {
                    bindCompiledStatement.bindString(17, group);
                }
                break;
            }
            case 2: {
                // Data samples add source details, a start and end instant, value, content,
                // timezone, mood and tags after the shared columns, for 19 binds in all.
                final DataSampleEntity dataSampleEntity = (DataSampleEntity) entity;
                bindCompiledStatement.bindString(1, dataSampleEntity.objectId);
                this.database.converter.getClass();
                final String instantToString8 = Converters.fromInstant(dataSampleEntity.createdAt);
                if (instantToString8 == null) {
                    bindCompiledStatement.bindNull(2);
                } else {
                    bindCompiledStatement.bindString(2, instantToString8);
                }
                this.database.converter.getClass();
                final String instantToString9 = Converters.fromInstant(dataSampleEntity.updatedAt);
                if (instantToString9 == null) {
                    bindCompiledStatement.bindNull(3);
                } else {
                    bindCompiledStatement.bindString(3, instantToString9);
                }
                // hidden and deleted map to 1, 0 or NULL exactly as in the other branches.
                final Boolean hidden3 = dataSampleEntity.hidden;
                Integer value5;
                if (hidden3 == null) {
                    value5 = null;
                } else {
                    final boolean booleanValue5 = hidden3;
                    value5 = booleanValue5 ? 1 : 0;
                }
                if (value5 == null) {
                    bindCompiledStatement.bindNull(4);
                } else {
                    bindCompiledStatement.bindLong(4, (long) value5);
                }
                final Boolean deleted3 = dataSampleEntity.deleted;
                Integer value6;
                if (deleted3 == null) {
                    value6 = null;
                } else {
                    final boolean booleanValue6 = deleted3;
                    value6 = booleanValue6 ? 1 : 0;
                }
                if (value6 == null) {
                    bindCompiledStatement.bindNull(5);
                } else {
                    bindCompiledStatement.bindLong(5, (long) value6);
                }
                final String instantToString10 = Converters.fromInstant(dataSampleEntity.syncTime);
                if (instantToString10 == null) {
                    bindCompiledStatement.bindNull(6);
                } else {
                    bindCompiledStatement.bindString(6, instantToString10);
                }
                final String owner2 = dataSampleEntity.owner;
                if (owner2 == null) {
                    bindCompiledStatement.bindNull(7);
                } else {
                    bindCompiledStatement.bindString(7, owner2);
                }
                // source, sourceId and sourceName bind at 8, 9 and 10 as nullable text.
                final String source = dataSampleEntity.source;
                if (source == null) {
                    bindCompiledStatement.bindNull(8);
                } else {
                    bindCompiledStatement.bindString(8, source);
                }
                final String sourceId = dataSampleEntity.sourceId;
                if (sourceId == null) {
                    bindCompiledStatement.bindNull(9);
                } else {
                    bindCompiledStatement.bindString(9, sourceId);
                }
                final String sourceName = dataSampleEntity.sourceName;
                if (sourceName == null) {
                    bindCompiledStatement.bindNull(10);
                } else {
                    bindCompiledStatement.bindString(10, sourceName);
                }
                final String type2 = dataSampleEntity.type;
                if (type2 == null) {
                    bindCompiledStatement.bindNull(11);
                } else {
                    bindCompiledStatement.bindString(11, type2);
                }
                // startDate and endDate bind at 12 and 13, each NULL when Converters.fromInstant returns null.
                final String instantToString11 = Converters.fromInstant(dataSampleEntity.startDate);
                if (instantToString11 == null) {
                    bindCompiledStatement.bindNull(12);
                } else {
                    bindCompiledStatement.bindString(12, instantToString11);
                }
                final String instantToString12 = Converters.fromInstant(dataSampleEntity.endDate);
                if (instantToString12 == null) {
                    bindCompiledStatement.bindNull(13);
                } else {
                    bindCompiledStatement.bindString(13, instantToString12);
                }
                // value at 14 has no NULL branch, like the activity log value, so every sample row
                // gets a REAL here.
                bindCompiledStatement.bindDouble(14, dataSampleEntity.value);
                final String content = dataSampleEntity.content;
                if (content == null) {
                    bindCompiledStatement.bindNull(15);
                } else {
                    bindCompiledStatement.bindString(15, content);
                }
                // originalData, like content, is stored as plain text or NULL, here at index 16.
                final String originalData = dataSampleEntity.originalData;
                if (originalData == null) {
                    bindCompiledStatement.bindNull(16);
                } else {
                    bindCompiledStatement.bindString(16, originalData);
                }
                // Besides objectId, timezone is the only text column in this branch bound without
                // a NULL check.
                bindCompiledStatement.bindString(17, dataSampleEntity.timezone);
                // mood is also a column of OGSessionComplete, where it sits at index 19; here it
                // binds at 18.
                final String mood2 = dataSampleEntity.mood;
                if (mood2 == null) {
                    bindCompiledStatement.bindNull(18);
                } else {
                    bindCompiledStatement.bindString(18, mood2);
                }
                // tags goes through Converters.fromList rather than Converters.fromInstant. A null result stores NULL at index
                // 19.
                final String tagsString = Converters.fromList(dataSampleEntity.tags);
                if (tagsString == null) {
                    bindCompiledStatement.bindNull(19);
                } else {
                    bindCompiledStatement.bindString(19, tagsString);
                }
                break;
            }
            case 3: {
                // Session progress binds the shared six columns, then user, sessionId and
                // pageIndex.
                final SessionProgressEntity sessionProgressEntity = (SessionProgressEntity) entity;
                bindCompiledStatement.bindString(1, sessionProgressEntity.objectId);
                this.database.converter.getClass();
                final String instantToString13 = Converters.fromInstant(sessionProgressEntity.createdAt);
                if (instantToString13 == null) {
                    bindCompiledStatement.bindNull(2);
                } else {
                    bindCompiledStatement.bindString(2, instantToString13);
                }
                this.database.converter.getClass();
                final String instantToString14 = Converters.fromInstant(sessionProgressEntity.updatedAt);
                if (instantToString14 == null) {
                    bindCompiledStatement.bindNull(3);
                } else {
                    bindCompiledStatement.bindString(3, instantToString14);
                }
                final Boolean hidden4 = sessionProgressEntity.hidden;
                Integer value7;
                if (hidden4 == null) {
                    value7 = null;
                } else {
                    final boolean booleanValue7 = hidden4;
                    value7 = booleanValue7 ? 1 : 0;
                }
                if (value7 == null) {
                    bindCompiledStatement.bindNull(4);
                } else {
                    bindCompiledStatement.bindLong(4, (long) value7);
                }
                final Boolean deleted4 = sessionProgressEntity.deleted;
                Integer value8;
                if (deleted4 == null) {
                    value8 = null;
                } else {
                    final boolean booleanValue8 = deleted4;
                    value8 = booleanValue8 ? 1 : 0;
                }
                if (value8 == null) {
                    bindCompiledStatement.bindNull(5);
                } else {
                    bindCompiledStatement.bindLong(5, (long) value8);
                }
                final String instantToString15 = Converters.fromInstant(sessionProgressEntity.syncTime);
                if (instantToString15 == null) {
                    bindCompiledStatement.bindNull(6);
                } else {
                    bindCompiledStatement.bindString(6, instantToString15);
                }
                // Index 7 holds user here. In the same slot, session complete puts userId,
                // activity log and data sample put owner, and compact session element puts
                // sessionProgressId.
                final String user = sessionProgressEntity.user;
                if (user == null) {
                    bindCompiledStatement.bindNull(7);
                } else {
                    bindCompiledStatement.bindString(7, user);
                }
                final String sessionId3 = sessionProgressEntity.sessionId;
                if (sessionId3 == null) {
                    bindCompiledStatement.bindNull(8);
                } else {
                    bindCompiledStatement.bindString(8, sessionId3);
                }
                // pageIndex is a nullable Integer widened to long for bindLong. Page 4 binds as
                // the integer 4, and a null index binds NULL.
                final Integer pageIndex = sessionProgressEntity.pageIndex;
                if (pageIndex == null) {
                    bindCompiledStatement.bindNull(9);
                } else {
                    bindCompiledStatement.bindLong(9, (long) pageIndex);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 3 casts to CompactSessionElementEntity here, matching the
                // default SQL in createQuery().
                final CompactSessionElementEntity compactSessionElementEntity = (CompactSessionElementEntity) entity;
                bindCompiledStatement.bindString(1, compactSessionElementEntity.objectId);
                this.database.converter.getClass();
                final String instantToString16 = Converters.fromInstant(compactSessionElementEntity.createdAt);
                if (instantToString16 == null) {
                    bindCompiledStatement.bindNull(2);
                } else {
                    bindCompiledStatement.bindString(2, instantToString16);
                }
                this.database.converter.getClass();
                final String instantToString17 = Converters.fromInstant(compactSessionElementEntity.updatedAt);
                if (instantToString17 == null) {
                    bindCompiledStatement.bindNull(3);
                } else {
                    bindCompiledStatement.bindString(3, instantToString17);
                }
                final Boolean hidden5 = compactSessionElementEntity.hidden;
                Integer value9;
                if (hidden5 == null) {
                    value9 = null;
                } else {
                    final boolean booleanValue9 = hidden5;
                    value9 = booleanValue9 ? 1 : 0;
                }
                if (value9 == null) {
                    bindCompiledStatement.bindNull(4);
                } else {
                    bindCompiledStatement.bindLong(4, (long) value9);
                }
                final Boolean deleted5 = compactSessionElementEntity.deleted;
                Integer value10;
                if (deleted5 == null) {
                    value10 = null;
                } else {
                    final boolean booleanValue10 = deleted5;
                    value10 = booleanValue10 ? 1 : 0;
                }
                if (value10 == null) {
                    bindCompiledStatement.bindNull(5);
                } else {
                    bindCompiledStatement.bindLong(5, (long) value10);
                }
                final String instantToString18 = Converters.fromInstant(compactSessionElementEntity.syncTime);
                if (instantToString18 == null) {
                    bindCompiledStatement.bindNull(6);
                } else {
                    bindCompiledStatement.bindString(6, instantToString18);
                }
                // The five table-specific columns (sessionProgressId, type, elementId, setId and
                // data) are all nullable text. Each binds NULL when its field is null.
                final String sessionProgressId = compactSessionElementEntity.sessionProgressId;
                if (sessionProgressId == null) {
                    bindCompiledStatement.bindNull(7);
                } else {
                    bindCompiledStatement.bindString(7, sessionProgressId);
                }
                final String type3 = compactSessionElementEntity.type;
                if (type3 == null) {
                    bindCompiledStatement.bindNull(8);
                } else {
                    bindCompiledStatement.bindString(8, type3);
                }
                final String elementId2 = compactSessionElementEntity.elementId;
                if (elementId2 == null) {
                    bindCompiledStatement.bindNull(9);
                } else {
                    bindCompiledStatement.bindString(9, elementId2);
                }
                final String setId = compactSessionElementEntity.setId;
                if (setId == null) {
                    bindCompiledStatement.bindNull(10);
                } else {
                    bindCompiledStatement.bindString(10, setId);
                }
                // Each arm of this last check ends with its own break, so the switch is left just
                // as in the other cases.
                final String data = compactSessionElementEntity.data;
                if (data == null) {
                    bindCompiledStatement.bindNull(11);
                    break;
                } else {
                    bindCompiledStatement.bindString(11, data);
                    break;
                }
            }
        }
    }
}
