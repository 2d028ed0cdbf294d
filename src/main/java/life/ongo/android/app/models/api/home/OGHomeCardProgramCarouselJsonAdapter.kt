/*
 * Converts OGHomeCardProgramCarousel to and from JSON with Moshi. fromJson reads the object once,
 * matching each key against the options table and reading its value into a local with the
 * sub-adapter for that type. Optional fields are also marked as seen. Only after the object closes
 * does it create the card and copy the values across. toJson writes all thirteen keys in a fixed
 * order through the same sub-adapters, so reading and writing agree on key names, including the
 * mapping of the JSON key "_id" to the objectId property.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.session.OGEnrichedProgramIteration
import com.squareup.moshi.Types
import java.time.ZonedDateTime

/**
 * Every sub-adapter is looked up from moshi once, here at construction, and then reused for every
 * read and write this instance performs.
 */
class OGHomeCardProgramCarouselJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGHomeCardProgramCarousel>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in fromJson are numbered by that position. Inserting or removing a key therefore
     * shifts every later branch, and both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "coverUrl", "currentItem", "items", "isWelcomeTrack", "programIteration",
            "itemCount", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    /**
     * One nullable string adapter serves title, coverUrl and currentItem. The last argument only
     * names a field for Moshi's messages and does not limit where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableListOfOGHomeCardProgramCarouselSessionAdapter:
            JsonAdapter<List<OGHomeCardProgramCarouselSession>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OGHomeCardProgramCarouselSession::class.java), emptySet(), "items")

    /**
     * javaObjectType asks for the boxed Boolean, so JSON null is accepted. The same adapter is
     * shared by isWelcomeTrack, deleted and hidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWelcomeTrack")

    private val nullableOGEnrichedProgramIterationAdapter: JsonAdapter<OGEnrichedProgramIteration?>
            = moshi.adapter(OGEnrichedProgramIteration::class.java, emptySet(), "programIteration")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "itemCount")

    /**
     * Non-null string adapter, used only for the "_id" key. A JSON null read through it is turned
     * into an error in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    /**
     * Shared by createdAt and updatedAt, which both reject a JSON null when the key is present.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Same ZonedDateTime type as above but nullable, because syncTime may legitimately be null in
     * the input.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * The card is built only after the whole object has been read, so a read that fails partway
     * through returns no card at all.
     */
    override fun fromJson(reader: JsonReader): OGHomeCardProgramCarousel {
        reader.beginObject()
        var title: String? = null
        var coverUrl: String? = null
        var currentItem: String? = null
        var items: List<OGHomeCardProgramCarouselSession>? = null
        var isWelcomeTrack: Boolean? = null
        var programIteration: OGEnrichedProgramIteration? = null
        var itemCount: Int? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // The _set flags record that a key was present, even with a null value. That way an
        // explicit null overwrites the property's default, while an absent key leaves it alone.
        var title_set = 0
        var coverUrl_set = 0
        var currentItem_set = 0
        var items_set = 0
        var isWelcomeTrack_set = 0
        var programIteration_set = 0
        var itemCount_set = 0
        var syncTime_set = 0
        var deleted_set = 0
        var hidden_set = 0
        // Duplicate keys are not rejected: each occurrence reassigns the local, so the last value
        // in the object wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // field `title`
                    title = nullableStringAdapter.fromJson(reader)
                    title_set = 1
                }

                1 -> {
                    // field `coverUrl`
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    coverUrl_set = 1
                }

                2 -> {
                    // field `currentItem`
                    currentItem = nullableStringAdapter.fromJson(reader)
                    currentItem_set = 1
                }

                3 -> {
                    // field `items`
                    items = nullableListOfOGHomeCardProgramCarouselSessionAdapter.fromJson(reader)
                    items_set = 1
                }

                4 -> {
                    // field `isWelcomeTrack`
                    isWelcomeTrack = nullableBooleanAdapter.fromJson(reader)
                    isWelcomeTrack_set = 1
                }

                5 -> {
                    // field `programIteration`
                    programIteration = nullableOGEnrichedProgramIterationAdapter.fromJson(reader)
                    programIteration_set = 1
                }

                6 -> {
                    // field `itemCount`
                    itemCount = nullableIntAdapter.fromJson(reader)
                    itemCount_set = 1
                }

                // A null "_id" aborts the read with the exception from Util.unexpectedNull, which
                // names both the property and the JSON key. A missing "_id" does not fail here.
                7 -> {
                    // field `objectId`
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "objectId", "_id", reader)
                }

                8 -> {
                    // field `createdAt`
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("createdAt", "createdAt", reader)
                }

                9 -> {
                    // field `updatedAt`
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }

                10 -> {
                    // field `syncTime`
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTime_set = 1
                }

                11 -> {
                    // field `deleted`
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = 1
                }

                12 -> {
                    // field `hidden`
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hidden_set = 1
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Yoga","coverUrl":null} sets title to "Yoga" and coverUrl to null.
        // currentItem, items and the other untouched properties keep the values the new card
        // starts with.
        return OGHomeCardProgramCarousel().apply {
            if (title_set == 1) {
                this.title = title
            }
            if (coverUrl_set == 1) {
                this.coverUrl = coverUrl
            }
            if (currentItem_set == 1) {
                this.currentItem = currentItem
            }
            if (items_set == 1) {
                this.items = items
            }
            if (isWelcomeTrack_set == 1) {
                this.isWelcomeTrack = isWelcomeTrack
            }
            if (programIteration_set == 1) {
                this.programIteration = programIteration
            }
            if (itemCount_set == 1) {
                this.itemCount = itemCount
            }
            // The three required fields carry no flag. A missing key leaves the local null, and
            // the Elvis operator keeps what the card already holds. A present key cannot be null
            // here, because its branch would already have thrown.
            this.objectId = objectId ?: this.objectId
            this.createdAt = createdAt ?: this.createdAt
            this.updatedAt = updatedAt ?: this.updatedAt
            if (syncTime_set == 1) {
                this.syncTime = syncTime
            }
            if (deleted_set == 1) {
                this.deleted = deleted
            }
            if (hidden_set == 1) {
                this.hidden = hidden
            }
        }
    }

    /**
     * Each key is written even when its value is null. Whether a null actually appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGHomeCardProgramCarousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("currentItem")
        nullableStringAdapter.toJson(writer, value_.currentItem)
        writer.name("items")
        nullableListOfOGHomeCardProgramCarouselSessionAdapter.toJson(writer, value_.items)
        writer.name("isWelcomeTrack")
        nullableBooleanAdapter.toJson(writer, value_.isWelcomeTrack)
        writer.name("programIteration")
        nullableOGEnrichedProgramIterationAdapter.toJson(writer, value_.programIteration)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value_.itemCount)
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

    /**
     * The initial capacity matches the length of the label built below.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OGHomeCardProgramCarousel").append(')')
    }

}
