/*
 * Converts OGHomeScreenCard objects to and from JSON with Moshi, passing nested content, dates and
 * primitives to adapters that are looked up once from the given Moshi instance. Reading consumes
 * the object key by key against a fixed name table and keeps each value in a local. Optional
 * fields carry a *Set flag, so an explicit null is applied but an absent key is not. The keys _id,
 * createdAt and updatedAt are handled as required: an explicit null throws, while an absent key
 * leaves the card's own default. The card is built only after the object is fully read, and
 * writing emits all eleven keys in table order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGHomeScreenCardJsonAdapter(moshi: Moshi) : JsonAdapter<OGHomeScreenCard>() {
    /**
     * Positions 0 to 10 match the when branches in fromJson, and the JSON key "_id" at index 5
     * feeds the objectId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "communityId",
        "version",
        "type",
        "title",
        "content",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden"
    )
    /**
     * Shared by communityId, type and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "communityId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")
    private val nullableOGHomeScreenCardContentAdapter: JsonAdapter<OGHomeScreenCardContent?> =
        moshi.adapter(OGHomeScreenCardContent::class.java, emptySet(), "content")
    /**
     * Used only for _id. The elvis check in fromJson turns a null result into an error that names
     * both the property and the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")
    /**
     * Shared by createdAt and updatedAt, whose null results are rejected in fromJson, whereas
     * syncTime uses the nullable adapter below and accepts null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Example: {"_id":"a1","version":3} yields a card with objectId a1 and version 3, with
     * createdAt, updatedAt and every other field left at the no-argument constructor's values.
     */
    override fun fromJson(reader: JsonReader): OGHomeScreenCard {
        var communityId: String? = null
        var communityIdSet = false
        var version: Int? = null
        var versionSet = false
        var type: String? = null
        var typeSet = false
        var title: String? = null
        var titleSet = false
        var content: OGHomeScreenCardContent? = null
        var contentSet = false
        // The three required fields have no *Set flag. A non-null local alone shows the key was
        // present, which holds because a present null throws instead of being stored.
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var syncTimeSet = false
        var deleted: Boolean? = null
        var deletedSet = false
        var hidden: Boolean? = null
        var hiddenSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }
                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    versionSet = true
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                4 -> {
                    content = nullableOGHomeScreenCardContentAdapter.fromJson(reader)
                    contentSet = true
                }
                5 -> {
                    // An explicit "_id": null stops parsing here with an error naming objectId and
                    // the _id key, unlike the optional fields, which accept null.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "objectId", "_id", reader
                    )
                }
                6 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader
                    )
                }
                7 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt", "updatedAt", reader
                    )
                }
                8 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                9 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
            }
        }
        reader.endObject()
        // Properties are assigned after the constructor runs, so a value set by the constructor is
        // replaced only for keys that were actually read.
        return OGHomeScreenCard().apply {
            if (communityIdSet) {
                this.communityId = communityId
            }
            if (versionSet) {
                this.version = version
            }
            if (typeSet) {
                this.type = type
            }
            if (titleSet) {
                this.title = title
            }
            if (contentSet) {
                this.content = content
            }
            // Missing required fields keep the object's defaults
            this.objectId = objectId ?: this.objectId
            this.createdAt = createdAt ?: this.createdAt
            this.updatedAt = updatedAt ?: this.updatedAt
            if (syncTimeSet) {
                this.syncTime = syncTime
            }
            if (deletedSet) {
                this.deleted = deleted
            }
            if (hiddenSet) {
                this.hidden = hidden
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGHomeScreenCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("communityId")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableOGHomeScreenCardContentAdapter.toJson(writer, value_.content)
        // objectId is written under the "_id" key, the same key fromJson maps back into objectId,
        // so the output reads back into the same property.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        this.append("GeneratedJsonAdapter(").append("OGHomeScreenCard").append(')')
    }
}
