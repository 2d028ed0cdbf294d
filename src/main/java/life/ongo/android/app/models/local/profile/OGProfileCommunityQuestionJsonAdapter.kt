/*
 * Converts OGProfileCommunityQuestion to and from a JSON object through Moshi, passing each
 * property to an adapter for its type, including one for a list of OGResourceFile. fromJson reads
 * the keys in any order into locals and sets a flag for each optional key it meets. It then builds
 * the object with the no-argument constructor and assigns only those keys, so omitted fields keep
 * their defaults. "_id", "createdAt" and "updatedAt" must not be null when present. toJson writes
 * all fifteen keys in one fixed order, mapping "community" to communityId and "_id" to objectId.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util.unexpectedNull
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import com.squareup.moshi.Types

class OGProfileCommunityQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityQuestion>() {
    /**
     * The when in fromJson matches on positions in this list ("owner" is 0, "_id" is 9, "hidden"
     * is 14), so the list order and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner",
            "community",
            "resourceFiles",
            "title",
            "description",
            "upvotedByUser",
            "upvotes",
            "answerCount",
            "hasAcceptedAnswer",
            "_id",
            "createdAt",
            "updatedAt",
            "syncTime",
            "deleted",
            "hidden")

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
            emptySet(), "owner")

    /**
     * Shared by "community", "title" and "description"; one adapter serves every nullable string
     * key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "communityId")

    /**
     * A plain class cannot express List<OGResourceFile>, so the parameterized type is built
     * explicitly so that Moshi can give back an adapter that decodes each element as
     * OGResourceFile.
     */
    private val nullableListOfOGResourceFileAdapter: JsonAdapter<List<OGResourceFile>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OGResourceFile::class.java),
                    emptySet(), "resourceFiles")

    /**
     * Used for "upvotedByUser", "hasAcceptedAnswer", "deleted" and "hidden", all of which accept
     * JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "upvotedByUser")

    /**
     * Uses the boxed Int so that "upvotes" and "answerCount" can hold null when the JSON has null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "upvotes")

    /**
     * Non-null typed for "_id"; the caller turns a null result into an exception rather than
     * assigning it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * The reader must sit at the start of an object; unknown keys are skipped, and for a repeated
     * key the last occurrence replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): OGProfileCommunityQuestion {
        var owner: OGUser? = null
        var communityId: String? = null
        var resourceFiles: List<OGResourceFile>? = null
        var title: String? = null
        var description: String? = null
        var upvotedByUser: Boolean? = null
        var upvotes: Int? = null
        var answerCount: Int? = null
        var hasAcceptedAnswer: Boolean? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // A true flag means the key appeared even if its value was null: {"title": null} clears
        // title, while an object without "title" leaves the constructor default untouched.
        var ownerSet = false
        var communityIdSet = false
        var resourceFilesSet = false
        var titleSet = false
        var descriptionSet = false
        var upvotedByUserSet = false
        var upvotesSet = false
        var answerCountSet = false
        var hasAcceptedAnswerSet = false
        var syncTimeSet = false
        var deletedSet = false
        var hiddenSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    owner = nullableOGUserAdapter.fromJson(reader)
                    ownerSet = true
                }

                1 -> {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = true
                }

                2 -> {
                    // The whole array is read here; an empty array gives an empty list, while a
                    // JSON null gives null.
                    resourceFiles = nullableListOfOGResourceFileAdapter.fromJson(reader)
                    resourceFilesSet = true
                }

                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }

                5 -> {
                    upvotedByUser = nullableBooleanAdapter.fromJson(reader)
                    upvotedByUserSet = true
                }

                // Number conversion and range checks are left to the Int adapter; a value it
                // cannot read as an Int throws from here and stops the parse.
                6 -> {
                    upvotes = nullableIntAdapter.fromJson(reader)
                    upvotesSet = true
                }

                7 -> {
                    answerCount = nullableIntAdapter.fromJson(reader)
                    answerCountSet = true
                }

                8 -> {
                    hasAcceptedAnswer = nullableBooleanAdapter.fromJson(reader)
                    hasAcceptedAnswerSet = true
                }

                // An explicit null throws at once, with an exception that names the property, the
                // JSON key and the reader's path; because these keys carry no flag, their absence
                // is allowed.
                9 -> objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("objectId",
                        "_id", reader)
                10 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        unexpectedNull("createdAt", "createdAt", reader)
                11 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        unexpectedNull("updatedAt", "updatedAt", reader)
                12 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = true
                }

                13 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = true
                }

                14 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object comes from the no-argument constructor, so any property not assigned below
        // keeps whatever value that constructor gives it.
        return OGProfileCommunityQuestion().apply {
            if (ownerSet) {
                this.owner = owner
            }
            if (communityIdSet) {
                this.communityId = communityId
            }
            if (resourceFilesSet) {
                this.resourceFiles = resourceFiles
            }
            if (titleSet) {
                this.title = title
            }
            if (descriptionSet) {
                this.description = description
            }
            if (upvotedByUserSet) {
                this.upvotedByUser = upvotedByUser
            }
            if (upvotesSet) {
                this.upvotes = upvotes
            }
            if (answerCountSet) {
                this.answerCount = answerCount
            }
            if (hasAcceptedAnswerSet) {
                this.hasAcceptedAnswer = hasAcceptedAnswer
            }
            // Null here can only come from a missing key, because a JSON null already threw, so
            // the elvis keeps the default instead.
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

    /**
     * Every property is written, nullable or not, under its JSON key, so this output fed back
     * through fromJson gives the same property values.
     */
    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("resourceFiles")
        nullableListOfOGResourceFileAdapter.toJson(writer, value_.resourceFiles)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("upvotedByUser")
        nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)
        writer.name("upvotes")
        nullableIntAdapter.toJson(writer, value_.upvotes)
        writer.name("answerCount")
        nullableIntAdapter.toJson(writer, value_.answerCount)
        writer.name("hasAcceptedAnswer")
        nullableBooleanAdapter.toJson(writer, value_.hasAcceptedAnswer)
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
     * The number only sets the initial capacity of the builder and does not change the resulting
     * string.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("OGProfileCommunityQuestion").append(')')
    }
}
