/*
 * Converts OGProfileCommunityPost to and from a JSON object with Moshi, and hands each field to a
 * typed adapter built once from the Moshi instance in the constructor. fromJson reads keys into
 * local variables and then copies them onto a freshly constructed post, so fields absent from the
 * JSON keep the post's own defaults. toJson writes all sixteen keys in a fixed order, using the
 * same adapters, so a written post can be read back by fromJson.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import com.squareup.moshi.Types

class OGProfileCommunityPostJsonAdapter(moshi: Moshi) : JsonAdapter<OGProfileCommunityPost>() {

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * match on those indexes. For example "_id" is index 10, which fills objectId, so inserting a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "owner", "community", "resourceFiles", "type", "text", "liked", "likeCount",
            "commentCount", "mediaWidth", "mediaHeight", "_id", "createdAt", "updatedAt",
            "syncTime", "deleted", "hidden"
        )

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> =
        moshi.adapter(OGUser::class.java, emptySet(), "owner")

    /**
     * This single nullable String adapter serves both community and type, whatever its label says,
     * and stringAdapter likewise serves text and _id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "community")

    private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OGResourceFile::class.java),
            emptySet(), "resourceFiles"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),  "text")

    /**
     * Uses the primitive boolean class, so this is a different adapter from the boxed
     * nullableBooleanAdapter that deleted and hidden use.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "liked")

    /**
     * Shared by the four counters likeCount, commentCount, mediaWidth and mediaHeight.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "likeCount")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Same ZonedDateTime type as the adapter above, but typed nullable, because syncTime may be
     * null while createdAt and updatedAt may not.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): OGProfileCommunityPost {
        var localVarOwner: OGUser? = null
        // Each set flag separates a key that is absent from a key present with a null value. A
        // present null overwrites the post's default, and an absent key leaves the default alone.
        var setOwner = false
        var localVarCommunity: String? = null
        var setCommunity = false
        var localVarResourceFiles: List<OGResourceFile>? = null
        var setResourceFiles = false
        var localVarType: String? = null
        var setType = false
        var localVarText: String? = null
        var localVarLiked: Boolean? = null
        var localVarLikeCount: Int? = null
        var localVarCommentCount: Int? = null
        var localVarMediaWidth: Int? = null
        var localVarMediaHeight: Int? = null
        var localVarObjectId: String? = null
        var localVarCreatedAt: ZonedDateTime? = null
        var localVarUpdatedAt: ZonedDateTime? = null
        var localVarSyncTime: ZonedDateTime? = null
        var setSyncTime = false
        var localVarDeleted: Boolean? = null
        var setDeleted = false
        var localVarHidden: Boolean? = null
        var setHidden = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched index into options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // owner
                    localVarOwner = nullableOGUserAdapter.fromJson(reader)
                    setOwner = true
                }
                1 -> {
                    // community
                    localVarCommunity = nullableStringAdapter.fromJson(reader)
                    setCommunity = true
                }
                2 -> {
                    // resourceFiles
                    localVarResourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
                    setResourceFiles = true
                }
                3 -> {
                    // type
                    localVarType = nullableStringAdapter.fromJson(reader)
                    setType = true
                }
                4 -> {
                    // text
                    localVarText = stringAdapter.fromJson(reader)
                    // A JSON null for a required field stops parsing with an exception that names
                    // both the property and the JSON key, instead of letting null reach a non-null
                    // property.
                    if (localVarText == null) {
                        throw Util.unexpectedNull(
                            "text", "text", reader
                        )
                    }
                }
                5 -> {
                    // liked
                    localVarLiked = booleanAdapter.fromJson(reader)
                    if (localVarLiked == null) {
                        throw Util.unexpectedNull("liked", "liked", reader)
                    }
                }
                6 -> {
                    // likeCount
                    localVarLikeCount = intAdapter.fromJson(reader)
                    if (localVarLikeCount == null) {
                        throw Util.unexpectedNull("likeCount", "likeCount", reader)
                    }
                }
                7 -> {
                    // commentCount
                    localVarCommentCount = intAdapter.fromJson(reader)
                    if (localVarCommentCount == null) {
                        throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    }
                }
                8 -> {
                    // mediaWidth
                    localVarMediaWidth = intAdapter.fromJson(reader)
                    if (localVarMediaWidth == null) {
                        throw Util.unexpectedNull("mediaWidth", "mediaWidth", reader)
                    }
                }
                9 -> {
                    // mediaHeight
                    localVarMediaHeight = intAdapter.fromJson(reader)
                    if (localVarMediaHeight == null) {
                        throw Util.unexpectedNull("mediaHeight", "mediaHeight", reader)
                    }
                }
                10 -> {
                    // objectId
                    localVarObjectId = stringAdapter.fromJson(reader)
                    if (localVarObjectId == null) {
                        // The property is objectId but the JSON key is "_id", so the error message
                        // carries both names.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                11 -> {
                    // createdAt
                    localVarCreatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (localVarCreatedAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                12 -> {
                    // updatedAt
                    localVarUpdatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (localVarUpdatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                13 -> {
                    // syncTime
                    localVarSyncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    setSyncTime = true
                }
                14 -> {
                    // deleted
                    localVarDeleted = nullableBooleanAdapter.fromJson(reader)
                    setDeleted = true
                }
                15 -> {
                    // hidden
                    localVarHidden = nullableBooleanAdapter.fromJson(reader)
                    setHidden = true
                }
                -1 -> {
                    // Unknown property, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader stays at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object can go on
        // from the right place.
        reader.endObject()
        // Built with the no-argument constructor, so its property defaults apply to every key the
        // JSON left out.
        val instance = OGProfileCommunityPost()
        // With {"owner":null} the flag is true and owner becomes null; with no owner key the
        // constructor's value is kept.
        if (setOwner) {
            instance.owner = localVarOwner
        }
        if (setCommunity) {
            instance.community = localVarCommunity
        }
        if (setResourceFiles) {
            instance.resourceFiles = localVarResourceFiles
        }
        if (setType) {
            instance.type = localVarType
        }
        // Required fields have no flag because a present null has already thrown. A null local
        // here therefore means the key was missing, and the elvis keeps the existing value; a JSON
        // object without likeCount leaves likeCount at its default rather than failing.
        instance.text = localVarText ?: instance.text
        instance.liked = localVarLiked ?: instance.liked
        instance.likeCount = localVarLikeCount ?: instance.likeCount
        instance.commentCount = localVarCommentCount ?: instance.commentCount
        instance.mediaWidth = localVarMediaWidth ?: instance.mediaWidth
        instance.mediaHeight = localVarMediaHeight ?: instance.mediaHeight
        instance.objectId = localVarObjectId ?: instance.objectId
        instance.createdAt = localVarCreatedAt ?: instance.createdAt
        instance.updatedAt = localVarUpdatedAt ?: instance.updatedAt
        // Same flag rule as owner, so an explicit "syncTime":null clears the field.
        if (setSyncTime) {
            instance.syncTime = localVarSyncTime
        }
        if (setDeleted) {
            instance.deleted = localVarDeleted
        }
        if (setHidden) {
            instance.hidden = localVarHidden
        }
        return instance
    }

    /**
     * Writes every key on each call, and nullable fields go through their adapters even when null;
     * whether such keys appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityPost?) {
        // The adapter rejects a null post itself; callers that need null support wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.community)
        writer.name("resourceFiles")
        nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("liked")
        booleanAdapter.toJson(writer, value_.liked)
        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("commentCount")
        intAdapter.toJson(writer, value_.commentCount)
        writer.name("mediaWidth")
        intAdapter.toJson(writer, value_.mediaWidth)
        writer.name("mediaHeight")
        intAdapter.toJson(writer, value_.mediaHeight)
        // objectId goes out under "_id", the same key fromJson maps to index 10, so a round trip
        // keeps the value.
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
     * Labels the adapter for debugging; 44 only sizes the builder's initial buffer.
     */
    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter")
            append('(')
            append("OGProfileCommunityPost")
            append(')')
        }
    }
}
