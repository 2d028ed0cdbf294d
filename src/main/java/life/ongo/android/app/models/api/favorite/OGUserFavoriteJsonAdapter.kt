/*
 * Converts OGUserFavorite to and from a JSON object with Moshi. The wire keys "_id", "user" and
 * "community" map onto objectId, userId and communityId, and every other key maps onto the
 * property of the same name. Each property type is read and written through a nullable delegate
 * adapter taken from the Moshi instance when this adapter is built. fromJson records in a bit mask
 * which defaulted properties appeared, then calls the primary constructor when all of them did, or
 * else a defaults constructor that it finds by reflection and caches in constructorRef. toJson
 * writes every property in a fixed order and refuses a null object.
 */
package life.ongo.android.app.models.api.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant
import life.ongo.android.app.models.api.catalog.OGCatalogTag

class OGUserFavoriteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGUserFavorite>() {
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("OGUserFavorite").append(')')
    }

    /**
     * The order of keys here fixes the indices that selectName returns and that the when branches
     * in fromJson match on, so inserting or reordering a key shifts every later branch and its
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "user", "community",
        "type", "subtype", "contentId", "track", "session", "thumbnailUrl", "trackTitle", "title",
        "isPremium", "sessionCount", "durationMinutes", "createdAt", "updatedAt", "tags")

    /**
     * This one String? adapter serves all eleven string properties; the last argument is a field
     * name passed to Moshi, not a JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPremium")

    /**
     * Also used for durationMinutes.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sessionCount")

    /**
     * Also used for updatedAt; how an Instant looks in JSON depends on the Instant adapter
     * registered with this Moshi.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "createdAt")

    private val nullableListOfOGCatalogTagAdapter: JsonAdapter<List<OGCatalogTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OGCatalogTag::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<OGUserFavorite>? = null

    override fun fromJson(reader: JsonReader): OGUserFavorite {
        var objectId: String? = null
        var userId: String? = null
        var communityId: String? = null
        var type: String? = null
        var subtype: String? = null
        var contentId: String? = null
        var track: String? = null
        var session: String? = null
        var thumbnailUrl: String? = null
        var trackTitle: String? = null
        var title: String? = null
        var isPremium: Boolean? = null
        var sessionCount: Int? = null
        var durationMinutes: Int? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var tags: List<OGCatalogTag>? = null
        // Starts with every bit set, and each branch clears the bit at its property's parameter
        // position, so a bit still set afterwards means the key never appeared and that parameter
        // should take its default. A key present with a JSON null still clears its bit, so the
        // property becomes null instead of its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra server
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    objectId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    communityId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    subtype = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    contentId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    track = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    session = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    thumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    trackTitle = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    isPremium = nullableBooleanAdapter.fromJson(reader)
                    // no default value, so the mask is unchanged
                }
                12 -> {
                    sessionCount = nullableIntAdapter.fromJson(reader)
                    // no default value, so the mask is unchanged
                }
                13 -> {
                    durationMinutes = nullableIntAdapter.fromJson(reader)
                    // no default value, so the mask is unchanged
                }
                14 -> {
                    createdAt = nullableInstantAdapter.fromJson(reader)
                    // Bit 14 matches parameter position 14; positions 11 to 13 never clear a bit,
                    // which is why the values jump from 1024 to 16384.
                    mask = mask and (16384.inv())
                }
                15 -> {
                    updatedAt = nullableInstantAdapter.fromJson(reader)
                    mask = mask and (32768.inv())
                }
                16 -> {
                    tags = nullableListOfOGCatalogTagAdapter.fromJson(reader)
                    mask = mask and (65536.inv())
                }
            }
        }
        reader.endObject()
        // The constant is -1 with bits 0 to 10 and 14 to 16 cleared (-1 - 2047 - 16384 - 32768 -
        // 65536 = -116736), so it matches only when every defaulted key appeared. If only "tags"
        // was missing, bit 16 stays set, mask is -51200, and the reflective path below runs
        // instead.
        if (mask == -116736) {
            @Suppress("UNCHECKED_CAST")
            return OGUserFavorite(
                objectId = objectId,
                userId = userId,
                communityId = communityId,
                type = type,
                subtype = subtype,
                contentId = contentId,
                track = track,
                session = session,
                thumbnailUrl = thumbnailUrl,
                trackTitle = trackTitle,
                title = title,
                isPremium = isPremium,
                sessionCount = sessionCount,
                durationMinutes = durationMinutes,
                createdAt = createdAt,
                updatedAt = updatedAt,
                tags = tags
            )
        }
        // The parameter list is the seventeen property types followed by an Int mask and
        // Util.DEFAULT_CONSTRUCTOR_MARKER, the shape of Kotlin's defaults constructor; it must
        // follow any change to the properties in both order and type, or the lookup fails.
        val constructor: Constructor<OGUserFavorite> = this.constructorRef ?: OGUserFavorite::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Instant::class.java, Instant::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The mask tells the constructor which parameters to replace with their defaults, and the
        // trailing null fills the marker slot.
        return constructor.newInstance(objectId, userId, communityId, type, subtype, contentId, track, session, thumbnailUrl, trackTitle, title, isPremium, sessionCount, durationMinutes, createdAt, updatedAt, tags, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: OGUserFavorite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as options, so output from this method
        // reads back through fromJson with the same mapping; whether a null property is written or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        this.nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("user")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("community")
        this.nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("subtype")
        this.nullableStringAdapter.toJson(writer, value_.subtype)
        writer.name("contentId")
        this.nullableStringAdapter.toJson(writer, value_.contentId)
        writer.name("track")
        this.nullableStringAdapter.toJson(writer, value_.track)
        writer.name("session")
        this.nullableStringAdapter.toJson(writer, value_.session)
        writer.name("thumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("trackTitle")
        this.nullableStringAdapter.toJson(writer, value_.trackTitle)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("isPremium")
        this.nullableBooleanAdapter.toJson(writer, value_.isPremium)
        writer.name("sessionCount")
        this.nullableIntAdapter.toJson(writer, value_.sessionCount)
        writer.name("durationMinutes")
        this.nullableIntAdapter.toJson(writer, value_.durationMinutes)
        writer.name("createdAt")
        this.nullableInstantAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        this.nullableInstantAdapter.toJson(writer, value_.updatedAt)
        writer.name("tags")
        this.nullableListOfOGCatalogTagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
