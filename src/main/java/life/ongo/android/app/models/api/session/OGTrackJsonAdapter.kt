/*
 * Converts an OGTrack to and from a JSON object with Moshi, using one reusable nested adapter per
 * value type, all looked up once when this adapter is built. Reading walks the object's keys
 * against a fixed option table, stores each decoded value in a local variable and records in a
 * bitmask which optional keys appeared. It then creates a default OGTrack and overwrites only
 * those properties, so absent keys keep the model's defaults. Four keys must not carry a JSON null
 * and fall back to the default when absent. Writing emits every property in the same key order,
 * mapping objectId to "_id" and goSessionId to "goSession".
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util

import life.ongo.android.app.models.api.common.OGResourceFile

import com.squareup.moshi.Types

class OGTrackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGTrack>() {

    /**
     * Position in this table is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a key in the middle shifts every later branch and mask
     * bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identifier", "type", "title", "description", "category", "catalogAuthorName", "coverImage", "coverImageHideOverlays", "isPremium", "variables", "apiVersion", "archiveId", "goSession", "archivedDate", "trackId", "publishDate", "enrollDate", "enrolled", "enrollCount", "tags", "packs", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden");

    /**
     * Shared in both directions by all nine optional string keys, from identifier through trackId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier");

    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
        moshi.adapter(OGResourceFile::class.java, emptySet(), "coverImage");

    /**
     * Fetched for the primitive type because coverImageHideOverlays is handled as a non-null
     * Boolean, unlike isPremium and the other nullable flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "coverImageHideOverlays");

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPremium");

    /**
     * The list adapters decode each element with the element type's own adapter, so
     * OGTrackVariable and OGPack need adapters registered on the same Moshi.
     */
    private val nullableListOfOGTrackVariableAdapter: JsonAdapter<List<OGTrackVariable>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGTrackVariable::class.java), emptySet(), "variables");

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "apiVersion");

    /**
     * Shared by archivedDate, publishDate, enrollDate and syncTime; the Moshi instance must
     * already know how to handle ZonedDateTime.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "archivedDate");

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags");

    private val nullableListOfOGPackAdapter: JsonAdapter<List<OGPack>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGPack::class.java), emptySet(), "packs");

    /**
     * Non-null counterpart used only for the "_id" key, which fills objectId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId");

    /**
     * Non-null adapter shared by createdAt and updatedAt.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt");

    /**
     * Reads one JSON object; unknown keys are skipped, a repeated key overwrites the earlier
     * value, and an empty object yields a default OGTrack.
     */
    override fun fromJson(reader: JsonReader): OGTrack {
        reader.beginObject();
        var identifier: String? = null

        var type: String? = null

        var title: String? = null

        var description: String? = null

        var category: String? = null

        var catalogAuthorName: String? = null

        var coverImage: OGResourceFile? = null

        var coverImageHideOverlays: Boolean? = null

        var isPremium: Boolean? = null

        var variables: List<OGTrackVariable>? = null

        var apiVersion: Int? = null

        var archiveId: String? = null

        var goSession: String? = null

        var archivedDate: ZonedDateTime? = null

        var trackId: String? = null

        var publishDate: ZonedDateTime? = null

        var enrollDate: ZonedDateTime? = null

        var enrolled: Boolean? = null

        var enrollCount: Int? = null

        var tags: List<String>? = null

        var packs: List<OGPack>? = null

        var objectId: String? = null

        var createdAt: ZonedDateTime? = null

        var updatedAt: ZonedDateTime? = null

        var syncTime: ZonedDateTime? = null

        var deleted: Boolean? = null

        var hidden: Boolean? = null

        // One bit per optional property that was present in the JSON, even if its value was null
        var mask0:Int = 0

        // Each branch must consume exactly one value, otherwise the reader falls out of step with
        // the key sequence.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Example: for "extra": 5 the result is -1, so both name and value are skipped
                    // and nothing is recorded.
                    reader.skipName();
                    reader.skipValue();
                }
                // Bit n of mask0 matches option index n; e.g. "title" at index 2 sets 0x4, and a
                // JSON null still sets the bit so the null is later copied over the default.
                0 -> { identifier = nullableStringAdapter.fromJson(reader) ; mask0 = mask0 or (0x1 shl 0x0) }
                1 -> { type = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x1) }
                2 -> { title = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x2) }
                3 -> { description = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x3) }
                4 -> { category = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x4) }
                5 -> { catalogAuthorName = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x5) }
                6 -> { coverImage = nullableOGResourceFileAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x6) }
                // No mask bit here: a JSON null throws a JsonDataException naming the property and
                // key, while an absent key leaves the local null and the default stays.
                7 -> coverImageHideOverlays = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "coverImageHideOverlays",
                    "coverImageHideOverlays",
                    reader
                )
                8 -> { isPremium = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x8) }
                9 -> { variables = nullableListOfOGTrackVariableAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x9) }
                10 -> { apiVersion = nullableIntAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0xa) }
                11 -> { archiveId = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0xb) }
                // The JSON key "goSession" is held here and later assigned to goSessionId; its bit
                // is 0xc, i.e. 4096.
                12 -> { goSession = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0xc) }
                13 -> { archivedDate = nullableZonedDateTimeAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0xd) }
                14 -> { trackId = nullableStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0xe) }
                15 -> { publishDate = nullableZonedDateTimeAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0xf) }
                16 -> { enrollDate = nullableZonedDateTimeAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x10) }
                17 -> { enrolled = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x11) }
                18 -> { enrollCount = nullableIntAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x12) }
                19 -> { tags = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x13) }
                20 -> { packs = nullableListOfOGPackAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x14) }
                // The key "_id" maps to objectId; like createdAt and updatedAt below, bits 21 to
                // 23 are never set because a non-null local shows presence instead.
                21 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "objectId",
                    "_id",
                    reader
                )
                22 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader
                )
                23 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedAt",
                    "updatedAt",
                    reader
                )
                // Bit numbers skip 21 to 23, so syncTime uses 0x18, which is 24, to stay aligned
                // with its option index.
                24 -> { syncTime = nullableZonedDateTimeAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x18) }
                25 -> { deleted = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x19) }
                26 -> { hidden = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 or (0x1 shl 0x1a) }
            }
        }
        // Consumes the closing brace so the caller's reader is left after this object.
        reader.endObject();

        // Properties are applied after construction, so OGTrack needs a no-argument constructor
        // with defaults and settable properties.
        val track = OGTrack().also {
            // Example: for {"title": null} mask0 is 0x4, so only title is set, to null, and every
            // other optional property keeps its default.
            if (mask0 and (0x1 shl 0x0) != 0) it.identifier = identifier
            if (mask0 and (0x1 shl 0x1) != 0) it.type = type
            if (mask0 and (0x1 shl 0x2) != 0) it.title = title
            if (mask0 and (0x1 shl 0x3) != 0) it.description = description
            if (mask0 and (0x1 shl 0x4) != 0) it.category = category
            if (mask0 and (0x1 shl 0x5) != 0) it.catalogAuthorName = catalogAuthorName
            if (mask0 and (0x1 shl 0x6) != 0) it.coverImage = coverImage
            // Null here can only mean the key was absent, since a JSON null already threw, so the
            // current default is written back unchanged.
            it.coverImageHideOverlays = coverImageHideOverlays ?: it.coverImageHideOverlays
            if (mask0 and (0x1 shl 0x8) != 0) it.isPremium = isPremium
            if (mask0 and (0x1 shl 0x9) != 0) it.variables = variables
            if (mask0 and (0x1 shl 0xa) != 0) it.apiVersion = apiVersion
            if (mask0 and (0x1 shl 0xb) != 0) it.archiveId = archiveId
            if (mask0 and (0x1 shl 0xc) != 0) it.goSessionId = goSession
            if (mask0 and (0x1 shl 0xd) != 0) it.archivedDate = archivedDate
            if (mask0 and (0x1 shl 0xe) != 0) it.trackId = trackId
            if (mask0 and (0x1 shl 0xf) != 0) it.publishDate = publishDate
            if (mask0 and (0x1 shl 0x10) != 0) it.enrollDate = enrollDate
            if (mask0 and (0x1 shl 0x11) != 0) it.enrolled = enrolled
            if (mask0 and (0x1 shl 0x12) != 0) it.enrollCount = enrollCount
            if (mask0 and (0x1 shl 0x13) != 0) it.tags = tags
            if (mask0 and (0x1 shl 0x14) != 0) it.packs = packs
            // The same fallback covers the three required keys: a missing "_id", "createdAt" or
            // "updatedAt" keeps whatever OGTrack assigns by default.
            it.objectId = objectId ?: it.objectId
            it.createdAt = createdAt ?: it.createdAt
            it.updatedAt = updatedAt ?: it.updatedAt
            if (mask0 and (0x1 shl 0x18) != 0) it.syncTime = syncTime
            if (mask0 and (0x1 shl 0x19) != 0) it.deleted = deleted
            if (mask0 and (0x1 shl 0x1a) != 0) it.hidden = hidden
        }
        return track
    }

    /**
     * Rejects a null track outright; optional values may be null and are passed to the nested
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: OGTrack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Keys are written in option-table order, so reading this output back hits the branches in
        // index order.
        writer.name("identifier");
        nullableStringAdapter.toJson(writer, value_.identifier);
        writer.name("type");
        nullableStringAdapter.toJson(writer, value_.type);
        writer.name("title");
        nullableStringAdapter.toJson(writer, value_.title);
        writer.name("description");
        nullableStringAdapter.toJson(writer, value_.description);
        writer.name("category");
        nullableStringAdapter.toJson(writer, value_.category);
        writer.name("catalogAuthorName");
        nullableStringAdapter.toJson(writer, value_.catalogAuthorName);
        writer.name("coverImage");
        nullableOGResourceFileAdapter.toJson(writer, value_.coverImage);
        writer.name("coverImageHideOverlays");
        booleanAdapter.toJson(writer, value_.coverImageHideOverlays);
        writer.name("isPremium");
        nullableBooleanAdapter.toJson(writer, value_.isPremium);
        writer.name("variables");
        nullableListOfOGTrackVariableAdapter.toJson(writer, value_.variables);
        writer.name("apiVersion");
        nullableIntAdapter.toJson(writer, value_.apiVersion);
        writer.name("archiveId");
        nullableStringAdapter.toJson(writer, value_.archiveId);
        writer.name("goSession");
        nullableStringAdapter.toJson(writer, value_.goSessionId);
        writer.name("archivedDate");
        nullableZonedDateTimeAdapter.toJson(writer, value_.archivedDate);
        writer.name("trackId");
        nullableStringAdapter.toJson(writer, value_.trackId);
        writer.name("publishDate");
        nullableZonedDateTimeAdapter.toJson(writer, value_.publishDate);
        writer.name("enrollDate");
        nullableZonedDateTimeAdapter.toJson(writer, value_.enrollDate);
        writer.name("enrolled");
        nullableBooleanAdapter.toJson(writer, value_.enrolled);
        writer.name("enrollCount");
        nullableIntAdapter.toJson(writer, value_.enrollCount);
        writer.name("tags");
        nullableListOfStringAdapter.toJson(writer, value_.tags);
        writer.name("packs");
        nullableListOfOGPackAdapter.toJson(writer, value_.packs);
        // objectId goes back out under "_id", the same key fromJson reads it from.
        writer.name("_id");
        stringAdapter.toJson(writer, value_.objectId);
        writer.name("createdAt");
        zonedDateTimeAdapter.toJson(writer, value_.createdAt);
        writer.name("updatedAt");
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt);
        writer.name("syncTime");
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime);
        writer.name("deleted");
        nullableBooleanAdapter.toJson(writer, value_.deleted);
        writer.name("hidden");
        nullableBooleanAdapter.toJson(writer, value_.hidden);
        writer.endObject();
    }

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(OGTrack)", so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(29) { append("GeneratedJsonAdapter(").append("OGTrack").append(')') };
    }
}
