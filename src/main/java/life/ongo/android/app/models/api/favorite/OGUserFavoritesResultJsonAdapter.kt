/*
 * Converts OGUserFavoritesResult to and from JSON with Moshi using the keys "results" and
 * "pagination". The favorites list goes through a Moshi List<OGUserFavorite> adapter, which uses
 * whichever OGUserFavorite adapter Moshi resolves, and pagination goes through the OGPagination
 * adapter. fromJson records in a two-bit mask which keys appeared and builds the result either
 * directly or through a cached defaults constructor, while toJson writes both keys.
 */
package life.ongo.android.app.models.api.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OGUserFavoritesResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGUserFavoritesResult>() {
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("OGUserFavoritesResult").append(')')
    }

    /**
     * Index 0 is "results" and index 1 is "pagination", matching the when branches and the mask
     * bits 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "pagination")

    private val nullableListOfOGUserFavoriteAdapter: JsonAdapter<List<OGUserFavorite>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OGUserFavorite::class.java), emptySet(), "results")

    private val nullableOGPaginationAdapter: JsonAdapter<OGPagination?> =
        moshi.adapter(OGPagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<OGUserFavoritesResult>? = null

    override fun fromJson(reader: JsonReader): OGUserFavoritesResult {
        var results: List<OGUserFavorite>? = null
        var pagination: OGPagination? = null
        // Bit 0 stands for results and bit 1 for pagination; both start set and are cleared once
        // the key is read, even when its value is null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = nullableListOfOGUserFavoriteAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    pagination = nullableOGPaginationAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared, so both keys appeared. If only "results" arrived,
        // mask is -3 and the defaults constructor fills pagination with its null default, which
        // gives the same nulls as a direct call.
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return OGUserFavoritesResult(
                results = results,
                pagination = pagination
            )
        }
        // Looked up once and kept in constructorRef; the List, OGPagination, Int mask and marker
        // parameter list must follow any change to the properties.
        @Suppress("RemoveExplicitTypeArguments")
         val localConstructor: Constructor<OGUserFavoritesResult> = this.constructorRef ?:
        OGUserFavoritesResult::class.java.getDeclaredConstructor(List::class.java, OGPagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(results, pagination, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: OGUserFavoritesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written; a null property is written as null or dropped depending on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("results")
        nullableListOfOGUserFavoriteAdapter.toJson(writer, value_.results)
        writer.name("pagination")
        nullableOGPaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
