/*
 * Converts OGSession to and from a JSON object of 25 keys, with one delegate adapter per value
 * kind taken from the Moshi instance. toJson writes every key in a fixed order, writing packId as
 * "pack" and objectId as "_id". fromJson first reads all keys into local variables, then creates
 * an OGSession with its no-argument constructor and overwrites only what the JSON supplied, so
 * absent keys keep whatever defaults OGSession sets. Non-null properties reject an explicit null
 * but allow a missing key. Nullable properties accept null and use a flag to tell an absent key
 * from a null one.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.lib.SingleToArray
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGResourceFile
import com.squareup.moshi.Types
import java.time.ZonedDateTime

class OGSessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGSession>() {
    /**
     * Positions here are the case numbers in fromJson, from 0 for "pack" to 24 for "hidden". A new
     * key must be appended with a matching case, or the indexes shift onto the wrong properties.
     */
    private val options: Options = Options.of(
        "pack",
        "archiveId",
        "title",
        "description",
        "type",
        "ordering",
        "conditionJoin",
        "dayOffset",
        "isPremium",
        "estimatedTime",
        "allowSpeechSynthesis",
        "trackTitle",
        "hideWhatToExpect",
        "requirements",
        "coverImage",
        "coverImageHideOverlays",
        "elements",
        "sets",
        "graph",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden",
    )

    /**
     * Each adapter serves every property of its kind. The trailing name is just the first such
     * property, so this one also reads and writes title, description, type and trackTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "packId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "archiveId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ordering")

    /**
     * javaObjectType asks for the boxed Integer adapter, which reads JSON null as null, while
     * intAdapter uses the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "dayOffset")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPremium")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowSpeechSynthesis")

    /**
     * The SingleToArray qualifier makes Moshi return the adapter registered for
     * List<OGSessionRequirement> with that annotation, not the plain list adapter, so reading and
     * writing "requirements" follow that registered adapter.
     */
    private val nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter: JsonAdapter<List<OGSessionRequirement?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OGSessionRequirement::class.java),
            setOf(
                SingleToArray(),
            ),
            "requirements",
        )

    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
        moshi.adapter(OGResourceFile::class.java, emptySet(), "coverImage")

    private val nullableListOfOGElementAdapter: JsonAdapter<List<OGElement>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OGElement::class.java),
            emptySet(),
            "elements",
        )

    private val nullableListOfOGSessionSetAdapter: JsonAdapter<List<OGSessionSet>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OGSessionSet::class.java),
            emptySet(),
            "sets",
        )

    private val nullableOGSessionGraphAdapter: JsonAdapter<OGSessionGraph?> =
        moshi.adapter(OGSessionGraph::class.java, emptySet(), "graph")

    /**
     * Both date adapters ask the Moshi instance for its ZonedDateTime adapter and differ only in
     * the nullability the code below declares.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "syncTime")

    /**
     * Nullable values are passed as they are, so whether a null one keeps its key depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: OGSession?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pack")
        nullableStringAdapter.toJson(writer, value.packId)

        writer.name("archiveId")
        stringAdapter.toJson(writer, value.archiveId)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("ordering")
        intAdapter.toJson(writer, value.ordering)

        writer.name("conditionJoin")
        stringAdapter.toJson(writer, value.conditionJoin)

        writer.name("dayOffset")
        nullableIntAdapter.toJson(writer, value.dayOffset)

        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.isPremium)

        writer.name("estimatedTime")
        nullableIntAdapter.toJson(writer, value.estimatedTime)

        writer.name("allowSpeechSynthesis")
        nullableBooleanAdapter.toJson(writer, value.allowSpeechSynthesis)

        writer.name("trackTitle")
        nullableStringAdapter.toJson(writer, value.trackTitle)

        writer.name("hideWhatToExpect")
        nullableBooleanAdapter.toJson(writer, value.hideWhatToExpect)

        writer.name("requirements")
        nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter.toJson(
            writer,
            value.requirements,
        )

        writer.name("coverImage")
        nullableOGResourceFileAdapter.toJson(writer, value.coverImage)

        writer.name("coverImageHideOverlays")
        booleanAdapter.toJson(writer, value.coverImageHideOverlays)

        writer.name("elements")
        nullableListOfOGElementAdapter.toJson(writer, value.elements)

        writer.name("sets")
        nullableListOfOGSessionSetAdapter.toJson(writer, value.sets)

        writer.name("graph")
        nullableOGSessionGraphAdapter.toJson(writer, value.graph)

        // objectId is written under "_id", the key fromJson maps back to objectId.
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

    /**
     * The loop only collects values. Construction waits until after endObject, so OGSession is
     * built once, with overrides applied in this method's order whatever the key order in the
     * JSON.
     */
    override fun fromJson(reader: JsonReader): OGSession {
        // Locals for non-null properties are nullable here, so null can mean "key not seen".
        var packValue: String? = null
        var archiveIdValue: String? = null
        var titleValue: String? = null
        var descriptionValue: String? = null
        var typeValue: String? = null
        var orderingValue: Int? = null
        var conditionJoinValue: String? = null
        var dayOffsetValue: Int? = null
        var isPremiumValue: Boolean? = null
        var estimatedTimeValue: Int? = null
        var allowSpeechSynthesisValue: Boolean? = null
        var trackTitleValue: String? = null
        var hideWhatToExpectValue: Boolean? = null
        var requirementsValue: List<OGSessionRequirement?>? = null
        var coverImageValue: OGResourceFile? = null
        var coverImageHideOverlaysValue: Boolean? = null
        var elementsValue: List<OGElement>? = null
        var setsValue: List<OGSessionSet>? = null
        var graphValue: OGSessionGraph? = null
        var objectIdValue: String? = null
        var createdAtValue: ZonedDateTime? = null
        var updatedAtValue: ZonedDateTime? = null
        var syncTimeValue: ZonedDateTime? = null
        var deletedValue: Boolean? = null
        var hiddenValue: Boolean? = null
        // Flags mark nullable properties that were present, so an explicit null still overrides the default.
        var packFlag = 0
        var titleFlag = 0
        var descriptionFlag = 0
        var typeFlag = 0
        var dayOffsetFlag = 0
        var estimatedTimeFlag = 0
        var allowSpeechSynthesisFlag = 0
        var trackTitleFlag = 0
        var hideWhatToExpectFlag = 0
        var requirementsFlag = 0
        var coverImageFlag = 0
        var elementsFlag = 0
        var setsFlag = 0
        var graphFlag = 0
        var syncTimeFlag = 0
        var deletedFlag = 0
        var hiddenFlag = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    packValue = nullableStringAdapter.fromJson(reader)
                    // The flag is set even when the value read is null, so "pack": null later
                    // writes null over OGSession's default packId.
                    packFlag = 1
                }

                // An explicit null for a required key throws the exception built by
                // Util.unexpectedNull, which names the property and the JSON key. A repeated key
                // overwrites the earlier value.
                1 -> {
                    archiveIdValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "archiveId",
                            "archiveId",
                            reader
                        )
                }

                2 -> {
                    titleValue = nullableStringAdapter.fromJson(reader)
                    titleFlag = 1
                }

                3 -> {
                    descriptionValue = nullableStringAdapter.fromJson(reader)
                    descriptionFlag = 1
                }

                4 -> {
                    typeValue = nullableStringAdapter.fromJson(reader)
                    typeFlag = 1
                }

                5 -> {
                    orderingValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ordering",
                            "ordering",
                            reader
                        )
                }

                6 -> {
                    conditionJoinValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "conditionJoin",
                            "conditionJoin",
                            reader
                        )
                }

                7 -> {
                    dayOffsetValue = nullableIntAdapter.fromJson(reader)
                    dayOffsetFlag = 1
                }

                8 -> {
                    isPremiumValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPremium",
                            "isPremium",
                            reader
                        )
                }

                9 -> {
                    estimatedTimeValue = nullableIntAdapter.fromJson(reader)
                    estimatedTimeFlag = 1
                }

                10 -> {
                    allowSpeechSynthesisValue = nullableBooleanAdapter.fromJson(reader)
                    allowSpeechSynthesisFlag = 1
                }

                11 -> {
                    trackTitleValue = nullableStringAdapter.fromJson(reader)
                    trackTitleFlag = 1
                }

                12 -> {
                    hideWhatToExpectValue = nullableBooleanAdapter.fromJson(reader)
                    hideWhatToExpectFlag = 1
                }

                13 -> {
                    requirementsValue =
                        nullableListOfNullableOGSessionRequirementAtSingleToArrayAdapter.fromJson(
                            reader
                        )
                    // requirementsFlag is set even when the list adapter returns null, so a null
                    // list still replaces the default.
                    requirementsFlag = 1
                }

                14 -> {
                    coverImageValue = nullableOGResourceFileAdapter.fromJson(reader)
                    coverImageFlag = 1
                }

                15 -> {
                    coverImageHideOverlaysValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "coverImageHideOverlays",
                            "coverImageHideOverlays",
                            reader
                        )
                }

                16 -> {
                    elementsValue = nullableListOfOGElementAdapter.fromJson(reader)
                    elementsFlag = 1
                }

                17 -> {
                    setsValue = nullableListOfOGSessionSetAdapter.fromJson(reader)
                    setsFlag = 1
                }

                18 -> {
                    graphValue = nullableOGSessionGraphAdapter.fromJson(reader)
                    graphFlag = 1
                }

                // The JSON key "_id" maps to objectId, which is why the two names passed to
                // Util.unexpectedNull differ here.
                19 -> {
                    objectIdValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "objectId",
                            "_id",
                            reader
                        )
                }

                20 -> {
                    createdAtValue = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader
                        )
                }

                21 -> {
                    updatedAtValue = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt",
                            reader
                        )
                }

                22 -> {
                    syncTimeValue = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeFlag = 1
                }

                23 -> {
                    deletedValue = nullableBooleanAdapter.fromJson(reader)
                    deletedFlag = 1
                }

                24 -> {
                    hiddenValue = nullableBooleanAdapter.fromJson(reader)
                    hiddenFlag = 1
                }
            }
        }

        // Unlike the node adapter, nothing checks for absent required keys, so a missing
        // "archiveId", "ordering" or "_id" leaves the OGSession default in place.
        reader.endObject()

        val session = OGSession()

        // Example: {"archiveId":"a1","title":null} leaves packFlag at 0, so packId keeps its
        // default. titleFlag is 1, so title becomes null, and archiveId becomes "a1" through the
        // elvis below.
        if (packFlag != 0) {
            session.packId = packValue
        }

        // Non-null properties use an elvis instead of a flag. Their locals are null only when the
        // key was absent, because an explicit null already threw in the loop.
        session.archiveId = archiveIdValue ?: session.archiveId

        if (titleFlag != 0) {
            session.title = titleValue
        }
        if (descriptionFlag != 0) {
            session.description = descriptionValue
        }
        if (typeFlag != 0) {
            session.type = typeValue
        }

        // ordering and isPremium pass through boxed Int? and Boolean? locals, so the elvis keeps
        // the default when the key was missing.
        session.ordering = orderingValue ?: session.ordering
        session.conditionJoin = conditionJoinValue ?: session.conditionJoin

        if (dayOffsetFlag != 0) {
            session.dayOffset = dayOffsetValue
        }

        session.isPremium = isPremiumValue ?: session.isPremium

        if (estimatedTimeFlag != 0) {
            session.estimatedTime = estimatedTimeValue
        }
        if (allowSpeechSynthesisFlag != 0) {
            session.allowSpeechSynthesis = allowSpeechSynthesisValue
        }
        if (trackTitleFlag != 0) {
            session.trackTitle = trackTitleValue
        }
        if (hideWhatToExpectFlag != 0) {
            session.hideWhatToExpect = hideWhatToExpectValue
        }
        if (requirementsFlag != 0) {
            session.requirements = requirementsValue
        }
        if (coverImageFlag != 0) {
            session.coverImage = coverImageValue
        }

        session.coverImageHideOverlays = coverImageHideOverlaysValue ?: session.coverImageHideOverlays

        if (elementsFlag != 0) {
            session.elements = elementsValue
        }
        if (setsFlag != 0) {
            session.sets = setsValue
        }
        if (graphFlag != 0) {
            session.graph = graphValue
        }

        // A missing "_id", "createdAt" or "updatedAt" keeps the values OGSession() set, so these
        // can be defaults rather than values from the JSON.
        session.objectId = objectIdValue ?: session.objectId
        session.createdAt = createdAtValue ?: session.createdAt
        session.updatedAt = updatedAtValue ?: session.updatedAt

        if (syncTimeFlag != 0) {
            session.syncTime = syncTimeValue
        }
        if (deletedFlag != 0) {
            session.deleted = deletedValue
        }
        if (hiddenFlag != 0) {
            session.hidden = hiddenValue
        }

        // Every property has been assigned at most once, in the order of this block rather than
        // the order the keys appeared.
        return session
    }

    /**
     * The capacity of 31 is the exact length of "GeneratedJsonAdapter(OGSession)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OGSession").append(')')
    }
}
