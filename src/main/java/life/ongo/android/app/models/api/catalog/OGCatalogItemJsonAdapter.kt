/*
 * Converts OGCatalogItem to and from a JSON object with Moshi, using one key per property, with
 * the wire keys "_id" and "tag" mapped to objectId and tagId. fromJson matches each key against a
 * fixed name table and decodes it with a delegate adapter for its type, all built once in the
 * constructor. It keeps each value in a local and only creates an OGCatalogItem after the object
 * is closed, so a property whose key was absent keeps the model's own default. toJson walks the
 * same properties in the same key order, and fields of the same type share one delegate.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.time.ZonedDateTime

/**
 * {@link JsonAdapter} for {@link OGCatalogItem}.
 */
class OGCatalogItemJsonAdapter(moshi: Moshi): JsonAdapter<OGCatalogItem>() {
    /**
     * The position of each name is the index selectName returns, and fromJson's when branches are
     * keyed by those indices, so inserting or reordering a name means renumbering the cases too;
     * for example "_id" sits at index 14.
     */
    private val options = JsonReader.Options.of(
        "type", "title", "trackTitle", "coverUrl", "coverImageHideOverlays", "mediaUrl",
        "itemCount", "durationMinutes", "isPremium", "isLibrary", "items", "isFavorite",
        "tag", "tags", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    private val oGCatalogItemTypeAdapter: JsonAdapter<OGCatalogItemType> = moshi.adapter(OGCatalogItemType::class.java, emptySet(), "type")
    /**
     * Shared by title, trackTitle, coverUrl, mediaUrl and tag; a null it yields is stored as null
     * for all of them except title.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Shared by the four non-null flags coverImageHideOverlays, isPremium, isLibrary and
     * isFavorite; fromJson treats a null from it as an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "coverImageHideOverlays")
    /**
     * Looked up with the boxed Int class, so itemCount and durationMinutes can hold null rather
     * than needing a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itemCount")
    private val nullableListOfOGCatalogItemAdapter: JsonAdapter<List<OGCatalogItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogItem::class.java), emptySet(), "items")
    private val nullableListOfOGCatalogTagAdapter: JsonAdapter<List<OGCatalogTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogTag::class.java), emptySet(), "tags")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    /**
     * Used for createdAt and updatedAt; Moshi has no built-in ZonedDateTime support, so the Moshi
     * passed in must already be able to supply one or this lookup fails while the adapter is
     * constructed.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
    /**
     * The same ZonedDateTime lookup typed as nullable for syncTime, whose null is kept instead of
     * rejected.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Reads one JSON object into a fresh OGCatalogItem, and a repeated key is decoded each time so
     * its last occurrence wins. For example {"_id":"a1","type":"single","hidden":null,"extra":1}
     * sets objectId to "a1", type to Single and hidden to null, skips "extra", and leaves every
     * other property at the value OGCatalogItem() starts with.
     */
    override fun fromJson(reader: JsonReader): OGCatalogItem {
        reader.beginObject()
        var type: OGCatalogItemType? = null
        var title_: String? = null
        var trackTitle: String? = null
        var coverUrl: String? = null
        var coverImageHideOverlays: Boolean? = null
        var mediaUrl: String? = null
        var itemCount: Int? = null
        var durationMinutes: Int? = null
        var isPremium: Boolean? = null
        var isLibrary: Boolean? = null
        var items: List<OGCatalogItem>? = null
        var isFavorite: Boolean? = null
        var tag: String? = null
        var tags: List<OGCatalogTag>? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // These flags tell an explicit JSON null apart from an absent key for the nullable fields:
        // a key present with null still overwrites the default, while an absent key leaves it
        // alone. The non-null fields need no flag because their local stays null only when the key
        // was absent.
        var title_Set = false
        var trackTitleSet = false
        var coverUrlSet = false
        var mediaUrlSet = false
        var itemCountSet = false
        var durationMinutesSet = false
        var itemsSet = false
        var tagSet = false
        var tagsSet = false
        var syncTimeSet = false
        var deletedSet = false
        var hiddenSet = false
        while (reader.hasNext()) {
            // selectName returns -1 without consuming a name that is not in options, so skipName
            // must run before skipValue; unknown keys are ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = oGCatalogItemTypeAdapter.fromJson(reader)
                    // A JSON null for a field the model holds as non-null fails with a
                    // JsonDataException naming both the property and the wire key; leaving the key
                    // out is allowed and keeps the default.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    title_ = nullableStringAdapter.fromJson(reader)
                    title_Set = true
                }
                2 -> {
                    trackTitle = nullableStringAdapter.fromJson(reader)
                    trackTitleSet = true
                }
                3 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    coverUrlSet = true
                }
                4 -> {
                    coverImageHideOverlays = booleanAdapter.fromJson(reader)
                    if (coverImageHideOverlays == null) {
                        throw Util.unexpectedNull("coverImageHideOverlays", "coverImageHideOverlays", reader)
                    }
                }
                5 -> {
                    mediaUrl = nullableStringAdapter.fromJson(reader)
                    mediaUrlSet = true
                }
                6 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    itemCountSet = true
                }
                7 -> {
                    durationMinutes = nullableIntAdapter.fromJson(reader)
                    durationMinutesSet = true
                }
                8 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    }
                }
                9 -> {
                    isLibrary = booleanAdapter.fromJson(reader)
                    if (isLibrary == null) {
                        throw Util.unexpectedNull("isLibrary", "isLibrary", reader)
                    }
                }
                10 -> {
                    // Nested items go through the list adapter, which uses whatever adapter this
                    // Moshi resolves for OGCatalogItem, so a whole tree of items is read in this
                    // one call.
                    items = nullableListOfOGCatalogItemAdapter.fromJson(reader)
                    itemsSet = true
                }
                11 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    if (isFavorite == null) {
                        throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                    }
                }
                12 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    tagSet = true
                }
                13 -> {
                    tags = nullableListOfOGCatalogTagAdapter.fromJson(reader)
                    tagsSet = true
                }
                14 -> {
                    // The wire key "_id" is stored in objectId, and the error names both.
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                15 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                16 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                17 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }
                18 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }
                19 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
            }
        }
        reader.endObject()
        // The model is built with its no-argument constructor and then patched, so a property
        // changes only when its key was read, and the defaults live in OGCatalogItem rather than
        // here.
        val result = OGCatalogItem()
        result.apply {
            if (type != null) {
                this.type = type
            }
            if (title_Set) {
                // Unlike the other nullable strings, an explicit null title does not overwrite:
                // the elvis keeps whatever title the new instance already has.
                this.title = title_ ?: this.title
            }
            if (trackTitleSet) {
                this.trackTitle = trackTitle
            }
            if (coverUrlSet) {
                this.coverUrl = coverUrl
            }
            if (coverImageHideOverlays != null) {
                this.coverImageHideOverlays = coverImageHideOverlays
            }
            if (mediaUrlSet) {
                this.mediaUrl = mediaUrl
            }
            if (itemCountSet) {
                this.itemCount = itemCount
            }
            if (durationMinutesSet) {
                this.durationMinutes = durationMinutes
            }
            if (isPremium != null) {
                this.isPremium = isPremium
            }
            if (isLibrary != null) {
                this.isLibrary = isLibrary
            }
            if (itemsSet) {
                this.items = items
            }
            if (isFavorite != null) {
                this.isFavorite = isFavorite
            }
            if (tagSet) {
                // The wire key "tag" is stored in tagId, while "tags" holds the list of
                // OGCatalogTag.
                this.tagId = tag
            }
            if (tagsSet) {
                this.tags = tags
            }
            if (objectId != null) {
                this.objectId = objectId
            }
            if (createdAt != null) {
                this.createdAt = createdAt
            }
            if (updatedAt != null) {
                this.updatedAt = updatedAt
            }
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
        return result
    }

    /**
     * Writes value_ as one JSON object, naming all twenty keys in the same order as options and
     * using the same delegates as fromJson, so an item that is written reads back with the same
     * key mapping.
     */
    override fun toJson(writer: JsonWriter, value_: OGCatalogItem?) {
        // A null top-level value is rejected here, so callers that need to write null must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        oGCatalogItemTypeAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("trackTitle")
        nullableStringAdapter.toJson(writer, value_.trackTitle)
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value_.coverUrl)
        writer.name("coverImageHideOverlays")
        booleanAdapter.toJson(writer, value_.coverImageHideOverlays)
        writer.name("mediaUrl")
        nullableStringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value_.itemCount)
        writer.name("durationMinutes")
        nullableIntAdapter.toJson(writer, value_.durationMinutes)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("isLibrary")
        booleanAdapter.toJson(writer, value_.isLibrary)
        writer.name("items")
        nullableListOfOGCatalogItemAdapter.toJson(writer, value_.items)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tagId)
        writer.name("tags")
        nullableListOfOGCatalogTagAdapter.toJson(writer, value_.tags)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        // Whether a key with a null value, such as syncTime, appears in the output depends on the
        // writer's serializeNulls setting, and Moshi drops such keys by default.
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }


    override fun toString(): String {
        return (StringBuilder(35).let { trackTitle ->
            trackTitle.append("GeneratedJsonAdapter")
            trackTitle.append('(')
            trackTitle.append("OGCatalogItem")
            trackTitle.append(')')
            trackTitle.toString()
        })
    }
}
