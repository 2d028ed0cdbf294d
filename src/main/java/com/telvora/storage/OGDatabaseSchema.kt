package com.telvora.storage

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The tables of OGDatabase at schema version 9, as the entities in app.entity and the statements
 * in app.data use them. Instants, lists and coordinates are stored as TEXT (see Converters),
 * Booleans as INTEGER. OGSession and OGElement, which the invalidation tracker still names, have
 * no entity or statement left and get no table.
 */
internal object OGDatabaseSchema {

    class Column(val name: String, val type: String, val notNull: Boolean = false)

    class Table(val name: String, val primaryKey: String, val columns: List<Column>)

    private fun text(name: String, notNull: Boolean = false) = Column(name, "TEXT", notNull)
    private fun integer(name: String, notNull: Boolean = false) = Column(name, "INTEGER", notNull)
    private fun real(name: String, notNull: Boolean = false) = Column(name, "REAL", notNull)

    /** The columns every synced object starts with. */
    private fun objectTable(name: String, vararg columns: Column) = Table(
        name,
        "objectId",
        listOf(
            text("objectId", true), text("createdAt", true), text("updatedAt", true),
            integer("hidden"), integer("deleted"), text("syncTime")
        ) + columns
    )

    val tables: List<Table> = listOf(
        objectTable(
            "OGSessionComplete",
            text("userId"), text("communityId"), text("trackId"), text("sessionId"), text("resourceFileId"),
            text("summaryJson"), real("elapsedTime"), text("trackTitle"), text("sessionTitle"), text("imageUrl"),
            integer("isGoSession"), text("category"), text("mood")
        ),
        objectTable("OGTrackVariable", text("owner"), text("track"), text("name"), text("type")),
        objectTable(
            "OGTrackVariableInstance",
            text("owner"), text("variable"), text("stringValue"), real("numberValue"), integer("booleanValue"),
            text("dateValue")
        ),
        objectTable("OGTrackEnrollment", text("userId"), text("trackId")),
        objectTable(
            "OGTrackComplete",
            text("userId"), text("communityId"), text("trackId"), text("resourceFileId"), text("trackTitle"),
            text("imageUrl"), text("category"), text("mood"), text("iteration")
        ),
        objectTable(
            "OGUser",
            text("email"), text("firstName"), text("lastName"), text("location"), text("gender"), text("role"),
            text("dateOfBirth"), integer("emailVerified"), real("bioWeight"), real("bioHeight"), text("avatarUrl"),
            text("avatarOptimizedUrl"), text("avatarThumbnailUrl"), integer("isPrivate"),
            integer("prefNotificationCommunityLike"), integer("prefNotificationCommunityResponse"),
            integer("prefNotificationCommunityMutualResponse"), integer("prefShareGoal"),
            integer("prefShareCommunityStats"), integer("prefShareCommunityActivity"),
            integer("prefShareSessionActivity"), integer("prefShareWorkoutActivity")
        ),
        objectTable(
            "OGRunWorkoutData",
            text("type"), text("owner"), text("source"), text("sourceId"), text("sourceName"), text("communityId"),
            text("trackId"), text("sessionId"), text("sessionElementId"), text("sessionTitle"), text("trackTitle"),
            text("startDate"), text("startLatLng"), text("stopLatLng"), real("runDuration"), real("runDistance"),
            text("timezone"), text("mood"), text("tags"), text("locationIds")
        ),
        objectTable(
            "OGLocationDataPoint",
            integer("seg", true), real("lat", true), real("lng", true), real("altitude", true),
            text("timestamp", true), real("ha", true), real("va", true)
        ),
        objectTable(
            "OGActivityLog",
            text("owner"), text("activityId"), text("elementId"), text("sessionId"), text("trackId"), text("date"),
            real("value", true), text("units"), real("time", true), text("type"), text("group")
        ),
        objectTable(
            "OGDataSample",
            text("owner"), text("source"), text("sourceId"), text("sourceName"), text("type"), text("startDate"),
            text("endDate"), real("value", true), text("content"), text("originalData"), text("timezone", true),
            text("mood"), text("tags")
        ),
        objectTable(
            "OGSyncRecord",
            text("ownerId"), text("recordDate"), text("change"), text("objType"), text("objRef"), text("localObjRef"),
            text("source")
        ),
        Table(
            "SessionDownload",
            "sessionId",
            listOf(
                text("sessionId", true), integer("isSingle", true), text("coverUrl"), text("title", true),
                integer("state", true), real("progress", true), integer("sessionFileSize"),
                text("downloadDate", true)
            )
        ),
        objectTable("OGSessionProgress", text("user"), text("sessionId"), integer("pageIndex")),
        objectTable(
            "OGCompactSessionElement",
            text("sessionProgressId"), text("type"), text("elementId"), text("setId"), text("data")
        ),
    )

    private fun columnSql(column: Column, withDefault: Boolean): String {
        val sql = "`${column.name}` ${column.type}" + if (column.notNull) " NOT NULL" else ""
        // A NOT NULL column added to a table that has rows needs a value for them.
        if (!withDefault || !column.notNull) {
            return sql
        }
        return sql + if (column.type == "TEXT") " DEFAULT ''" else " DEFAULT 0"
    }

    private fun createSql(table: Table): String =
        "CREATE TABLE IF NOT EXISTS `${table.name}` (" +
            table.columns.joinToString(", ") { columnSql(it, false) } +
            ", PRIMARY KEY(`${table.primaryKey}`))"

    fun create(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL(createSql(it)) }
    }

    fun drop(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
    }

    fun clear(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL("DELETE FROM `${it.name}`") }
    }

    /** Brings stored tables to this schema: missing tables are created and missing columns added. */
    fun addMissing(db: SupportSQLiteDatabase) {
        tables.forEach { table ->
            val existing = TableInfo.read(db, table.name).columns
            if (existing.isEmpty()) {
                db.execSQL(createSql(table))
            } else {
                table.columns.filter { it.name !in existing }.forEach {
                    db.execSQL("ALTER TABLE `${table.name}` ADD COLUMN ${columnSql(it, true)}")
                }
            }
        }
    }

    fun validate(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        tables.forEach { table ->
            val columns = table.columns.associate {
                it.name to TableInfo.Column(it.name, it.type, it.notNull, if (it.name == table.primaryKey) 1 else 0)
            }
            val expected = TableInfo(table.name, columns, emptySet(), emptySet())
            val found = TableInfo.read(db, table.name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "${table.name}(${table.name}).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
