/*
 * Converts OGUserNotification objects to and from JSON with Moshi. fromJson walks the object's
 * keys once and matches each against the options table. It decodes each value with one of the
 * typed delegate adapters, then copies what it collected into a new OGUserNotification. toJson
 * goes the other way and writes every property under its wire name in a fixed order. The delegate
 * adapters are fetched from the Moshi instance once, at construction, and both directions use
 * them.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

@Suppress(names = ["DEPRECATION"])
public class OGUserNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<OGUserNotification>() {
    /**
     * Order matters here. selectName returns the position of the matching name in this list, and
     * each when branch in fromJson is keyed by that position, so inserting or reordering a name
     * means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner", "resourceFile", "unread", "type", "text", "deepLink", "community", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    /**
     * The third argument only names a property for Moshi's lookup messages. This one delegate
     * serves all six nullable String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "owner")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unread")

    /**
     * This delegate is non-null and serves objectId, which is read from the _id key. fromJson
     * rejects a JSON null here instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * This delegate is shared by createdAt and updatedAt, which must not be null. syncTime uses
     * the nullable variant below.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    public override fun toString(): String = buildString(capacity = 40) { append("GeneratedJsonAdapter(OGUserNotification)") }

    /**
     * Each nullable property pairs a value with a Set flag, because a null local alone cannot tell
     * an absent key from one sent as JSON null. For {"_id":"n1","unread":null}, unreadSet becomes
     * true and the result's unread is overwritten with null. owner is never seen, so it keeps
     * whatever OGUserNotification() gave it. If a key appears twice, the later value wins.
     */
    public override fun fromJson(reader: JsonReader): OGUserNotification {
        var owner: String? = null
        var unread: Boolean? = null
        var type: String? = null
        var text: String? = null
        var deepLink: String? = null
        var community: String? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        var ownerSet: Boolean = false
        var resourceFileSet: Boolean = false
        var resourceFile: String? = null
        var unreadSet: Boolean = false
        var typeSet: Boolean = false
        var textSet: Boolean = false
        var deepLinkSet: Boolean = false
        var communitySet: Boolean = false
        var syncTimeSet: Boolean = false
        var deletedSet: Boolean = false
        var hiddenSet: Boolean = false
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 the name is still pending,
            // which is why that branch skips the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    ownerSet = true
                }

                1 -> {
                    resourceFile = nullableStringAdapter.fromJson(reader)
                    resourceFileSet = true
                }

                2 -> {
                    unread = nullableBooleanAdapter.fromJson(reader)
                    unreadSet = true
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }

                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = true
                }

                5 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    deepLinkSet = true
                }

                6 -> {
                    community = nullableStringAdapter.fromJson(reader)
                    communitySet = true
                }

                // There is no Set flag here. Once read, objectId is non-null, so a null local
                // afterwards can only mean the key was absent.
                7 -> {
                    val tmp__id = stringAdapter.fromJson(reader)
                    if (tmp__id == null) {
                        // A JSON null for _id aborts the whole parse with a JsonDataException that
                        // names both objectId and _id.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                    objectId = tmp__id
                }

                8 -> {
                    val tmpcreatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (tmpcreatedAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                    createdAt = tmpcreatedAt
                }

                9 -> {
                    val tmpupdatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (tmpupdatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                    updatedAt = tmpupdatedAt
                }

                10 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }

                11 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }

                12 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
            }
        }

        reader.endObject()
        // The model is built with its no-argument constructor and then mutated. Every property not
        // assigned below keeps the constructor's value.
        val ogUserNotificationResult: OGUserNotification = OGUserNotification()
        if (ownerSet) {
            ogUserNotificationResult.owner = owner
        }
        if (resourceFileSet) {
            ogUserNotificationResult.resourceFile = resourceFile
        }
        if (unreadSet) {
            ogUserNotificationResult.unread = unread
        }
        if (typeSet) {
            ogUserNotificationResult.type = type
        }
        if (textSet) {
            ogUserNotificationResult.text = text
        }
        if (deepLinkSet) {
            ogUserNotificationResult.deepLink = deepLink
        }
        if (communitySet) {
            ogUserNotificationResult.community = community
        }
        // For the three non-null properties, the elvis falls back to the existing value when the
        // key never appeared. For example, a payload without createdAt leaves createdAt as
        // OGUserNotification() set it.
        ogUserNotificationResult.objectId = objectId ?: ogUserNotificationResult.objectId
        ogUserNotificationResult.createdAt = createdAt ?: ogUserNotificationResult.createdAt
        ogUserNotificationResult.updatedAt = updatedAt ?: ogUserNotificationResult.updatedAt
        if (syncTimeSet) {
            ogUserNotificationResult.syncTime = syncTime
        }
        if (deletedSet) {
            ogUserNotificationResult.deleted = deleted
        }
        if (hiddenSet) {
            ogUserNotificationResult.hidden = hidden
        }
        return ogUserNotificationResult
    }

    /**
     * All thirteen keys are written, in the same order as the options table. A null value either
     * appears in the output or has its key dropped, depending on the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, value_: OGUserNotification?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)
        writer.name("resourceFile")
        nullableStringAdapter.toJson(writer, value_.resourceFile)
        writer.name("unread")
        nullableBooleanAdapter.toJson(writer, value_.unread)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.community)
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
}
