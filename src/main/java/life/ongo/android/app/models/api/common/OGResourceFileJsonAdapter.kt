/*
 * Maps OGResourceFile to and from a JSON object of 25 keys through Moshi streaming calls. fromJson
 * keeps one local per key, fills it as selectName matches names against options, then builds an
 * empty OGResourceFile and copies values over once the object is closed. Required keys (owner,
 * type, size, processed, _id, createdAt, updatedAt) reject an explicit null but leave the
 * constructor default when absent. Optional keys carry a companion flag, so an explicit null
 * overwrites the default while an absent key does not. toJson writes all 25 keys in the same order
 * as options.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGResourceFileJsonAdapter(moshi: Moshi) : JsonAdapter<OGResourceFile>() {

    /**
     * The position of each name is the integer selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later index, e.g. "_id" is 19
     * and "hidden" is 24.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "type",
        "sourceUrl",
        "s3bucket",
        "s3key",
        "name",
        "size",
        "duration",
        "url",
        "mobileUrl",
        "thumbnailUrl",
        "previewUrl",
        "streamUrl",
        "downloadUrl",
        "processed",
        "metadata",
        "id",
        "imageLocal",
        "localUrl",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden",
    )

    /**
     * Shared by owner, type and _id in both directions, even though its lookup names only owner.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "owner")

    /**
     * Shared by every optional string key; its result may be null and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sourceUrl")

    /**
     * Looked up for the primitive long, so it is typed non-null; size is the only key read through
     * it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "size")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")

    /**
     * Used only for processed; the optional deleted and hidden keys go through the boxed
     * nullableBooleanAdapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "processed")

    private val nullableOGResourceFileMetaDataAdapter: JsonAdapter<OGResourceFileMetaData?> =
        moshi.adapter(OGResourceFileMetaData::class.java, emptySet(), "metadata")

    /**
     * Both ZonedDateTime adapters come from the same lookup; they differ only in how fromJson
     * treats a null result, stored for syncTime but rejected for createdAt and updatedAt.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Keys may come in any order; a repeated key overwrites the earlier local, so the last
     * occurrence wins, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): OGResourceFile {
        var owner: String? = null
        var type: String? = null
        var sourceUrl: String? = null
        var s3bucket: String? = null
        var s3key: String? = null
        var name: String? = null
        var size: Long? = null
        var duration: Double? = null
        var url: String? = null
        var mobileUrl: String? = null
        var thumbnailUrl: String? = null
        var previewUrl: String? = null
        var streamUrl: String? = null
        var downloadUrl: String? = null
        var processed: Boolean? = null
        var metadata: OGResourceFileMetaData? = null
        var id: String? = null
        var imageLocal: String? = null
        var localUrl: String? = null
        // Holds the "_id" value; the separate "id" key is an optional field read into id.
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // These flags record that a key was present even when its value was null, which the
        // nullable locals alone cannot show.
        var sourceUrlSet = false
        var s3bucketSet = false
        var s3keySet = false
        var nameSet = false
        var durationSet = false
        var urlSet = false
        var mobileUrlSet = false
        var thumbnailUrlSet = false
        var previewUrlSet = false
        var streamUrlSet = false
        var downloadUrlSet = false
        var metadataSet = false
        var idSet = false
        var imageLocalSet = false
        var localUrlSet = false
        var syncTimeSet = false
        var deletedSet = false
        var hiddenSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    owner = stringAdapter.fromJson(reader)
                    // An explicit null for owner stops parsing with a JsonDataException naming
                    // both the property and the JSON key; the same guard protects every other
                    // required key.
                    if (owner == null) {
                        throw Util.unexpectedNull("owner", "owner", reader)
                    }
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    sourceUrl = nullableStringAdapter.fromJson(reader)
                    sourceUrlSet = true
                }

                3 -> {
                    s3bucket = nullableStringAdapter.fromJson(reader)
                    s3bucketSet = true
                }

                4 -> {
                    s3key = nullableStringAdapter.fromJson(reader)
                    s3keySet = true
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }

                6 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }

                7 -> {
                    duration = nullableDoubleAdapter.fromJson(reader)
                    durationSet = true
                }

                8 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = true
                }

                9 -> {
                    mobileUrl = nullableStringAdapter.fromJson(reader)
                    mobileUrlSet = true
                }

                10 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    thumbnailUrlSet = true
                }

                11 -> {
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    previewUrlSet = true
                }

                12 -> {
                    streamUrl = nullableStringAdapter.fromJson(reader)
                    streamUrlSet = true
                }

                13 -> {
                    downloadUrl = nullableStringAdapter.fromJson(reader)
                    downloadUrlSet = true
                }

                14 -> {
                    processed = booleanAdapter.fromJson(reader)
                    if (processed == null) {
                        throw Util.unexpectedNull("processed", "processed", reader)
                    }
                }

                15 -> {
                    metadata = nullableOGResourceFileMetaDataAdapter.fromJson(reader)
                    metadataSet = true
                }

                16 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }

                17 -> {
                    imageLocal = nullableStringAdapter.fromJson(reader)
                    imageLocalSet = true
                }

                18 -> {
                    localUrl = nullableStringAdapter.fromJson(reader)
                    localUrlSet = true
                }

                19 -> {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        // Here the names differ: the property is objectId while the JSON key is
                        // "_id", and the error reports both.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }

                20 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }

                21 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }

                22 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }

                23 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }

                24 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its whole
                    // value, nested or not, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction so the reader is left positioned after it
        // for the caller.
        reader.endObject()
        // The no-argument constructor supplies the defaults that absent keys fall back to.
        val result = OGResourceFile()
        // A required local is null here only when its key was absent, since a present null already
        // threw; the elvis then keeps the constructor default, e.g. {"type":"image"} leaves owner
        // at its default.
        result.owner = owner ?: result.owner
        result.type = type ?: result.type
        // Optional keys use their flag instead: {"sourceUrl":null} sets sourceUrl to null, whereas
        // omitting the key keeps whatever the constructor assigned.
        if (sourceUrlSet) {
            result.sourceUrl = sourceUrl
        }
        if (s3bucketSet) {
            result.s3bucket = s3bucket
        }
        if (s3keySet) {
            result.s3key = s3key
        }
        if (nameSet) {
            result.name = name
        }
        result.size = size ?: result.size
        if (durationSet) {
            result.duration = duration
        }
        if (urlSet) {
            result.url = url
        }
        if (mobileUrlSet) {
            result.mobileUrl = mobileUrl
        }
        if (thumbnailUrlSet) {
            result.thumbnailUrl = thumbnailUrl
        }
        if (previewUrlSet) {
            result.previewUrl = previewUrl
        }
        if (streamUrlSet) {
            result.streamUrl = streamUrl
        }
        if (downloadUrlSet) {
            result.downloadUrl = downloadUrl
        }
        result.processed = processed ?: result.processed
        if (metadataSet) {
            result.metadata = metadata
        }
        if (idSet) {
            result.id = id
        }
        if (imageLocalSet) {
            result.imageLocal = imageLocal
        }
        if (localUrlSet) {
            result.localUrl = localUrl
        }
        // _id, createdAt and updatedAt follow the same absent-keeps-default rule as owner.
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt
        if (syncTimeSet) {
            result.syncTime = syncTime
        }
        if (deletedSet) {
            result.deleted = deleted
        }
        if (hiddenSet) {
            result.hidden = hidden
        }
        return result
    }

    /**
     * Every property is written, nulls included; a JsonWriter with serializeNulls off drops a name
     * whose value is null, so optional nulls may not appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: OGResourceFile?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("owner")
        stringAdapter.toJson(writer, value.owner)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("sourceUrl")
        nullableStringAdapter.toJson(writer, value.sourceUrl)
        writer.name("s3bucket")
        nullableStringAdapter.toJson(writer, value.s3bucket)
        writer.name("s3key")
        nullableStringAdapter.toJson(writer, value.s3key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value.duration)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("mobileUrl")
        nullableStringAdapter.toJson(writer, value.mobileUrl)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("previewUrl")
        nullableStringAdapter.toJson(writer, value.previewUrl)
        writer.name("streamUrl")
        nullableStringAdapter.toJson(writer, value.streamUrl)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value.downloadUrl)
        writer.name("processed")
        booleanAdapter.toJson(writer, value.processed)
        writer.name("metadata")
        nullableOGResourceFileMetaDataAdapter.toJson(writer, value.metadata)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("imageLocal")
        nullableStringAdapter.toJson(writer, value.imageLocal)
        writer.name("localUrl")
        nullableStringAdapter.toJson(writer, value.localUrl)
        writer.name("_id")
        // objectId is written under "_id", mirroring index 19 in fromJson, so output read back by
        // fromJson restores the same property.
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

    /**
     * Capacity 36 is the 21-character prefix plus the 14-character class name plus the closing
     * parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OGResourceFile").append(')')
    }
}
