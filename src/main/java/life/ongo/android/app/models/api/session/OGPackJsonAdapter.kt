package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class OGPackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGPack>() {
    /**
     * Indices here must match the branches in fromJson (0 = "track" … 10 = "hidden"), so
     * reordering or inserting a name shifts every field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "track",
        "title",
        "description",
        "ordering",
        "sessions",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden",
    )

    /**
     * The last argument only labels the property in Moshi error messages; this one adapter also
     * serves title and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "trackId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "ordering",
    )
    private val nullableListOfOGSessionAdapter: JsonAdapter<List<OGSession>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OGSession::class.java), emptySet(), "sessions")
    /**
     * Same type as the nullable string adapter; the non-null rule for "_id" is enforced by the
     * throw in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdAt",
    )
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "syncTime",
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "deleted",
    )

    override fun toJson(
        writer: JsonWriter,
        value: OGPack?,
    ) {
        // A null pack is rejected rather than written as JSON null; callers must use nullSafe()
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, every field included even when its value is null.
        writer.beginObject()
        writer.name("track")
        nullableStringAdapter.toJson(writer, value.trackId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("ordering")
        nullableIntAdapter.toJson(writer, value.ordering)
        writer.name("sessions")
        nullableListOfOGSessionAdapter.toJson(writer, value.sessions)
        writer.name("_id")
        stringAdapter.toJson(writer, value.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OGPack {
        reader.beginObject()
        var trackId: String? = null
        var title: String? = null
        var description: String? = null
        var ordering: Int? = null
        var sessions: List<OGSession>? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // Each flag records that the key was present, even with an explicit null, so an explicit
        // null overwrites the OGPack() default while a missing key leaves it.
        var trackIdSet = 0
        var titleSet = 0
        var descriptionSet = 0
        var orderingSet = 0
        var sessionsSet = 0
        var syncTimeSet = 0
        var deletedSet = 0
        var hiddenSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra server fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackId = nullableStringAdapter.fromJson(reader)
                    trackIdSet = 1
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = 1
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = 1
                }
                3 -> {
                    ordering = nullableIntAdapter.fromJson(reader)
                    orderingSet = 1
                }
                4 -> {
                    sessions = nullableListOfOGSessionAdapter.fromJson(reader)
                    sessionsSet = 1
                }
                5 -> {
                    // An explicit null for a required field throws, but a missing key does not;
                    // the default from OGPack() is kept instead.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId",
                        "_id",
                        reader,
                    )
                }
                6 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader,
                    )
                }
                7 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt",
                        "updatedAt",
                        reader,
                    )
                }
                8 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }
                9 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }
                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }
            }
        }
        reader.endObject()
        // Fields are applied to a fresh OGPack() so that absent keys keep its constructor
        // defaults.
        return OGPack().apply {
            if (trackIdSet != 0) {
                this.trackId = trackId
            }
            if (titleSet != 0) {
                this.title = title
            }
            if (descriptionSet != 0) {
                this.description = description
            }
            if (orderingSet != 0) {
                this.ordering = ordering
            }
            if (sessionsSet != 0) {
                this.sessions = sessions
            }
            // Required fields need no flag: null here can only mean the key was absent, since an
            // explicit null already threw.
            this.objectId = objectId ?: this.objectId
            this.createdAt = createdAt ?: this.createdAt
            this.updatedAt = updatedAt ?: this.updatedAt
            if (syncTimeSet != 0) {
                this.syncTime = syncTime
            }
            if (deletedSet != 0) {
                this.deleted = deleted
            }
            if (hiddenSet != 0) {
                this.hidden = hidden
            }
        }
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("OGPack").append(')')
    }
}
