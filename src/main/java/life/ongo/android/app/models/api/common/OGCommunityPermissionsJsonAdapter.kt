/*
 * Reads and writes OGCommunityPermissions as a JSON object whose keys match the model's
 * annotations. Reading matches each key against a prebuilt options table and sends its value
 * through one shared nullable Boolean adapter. The object is built only after the closing brace,
 * so any key that never appeared becomes null. Writing emits all six keys in a fixed order through
 * the same adapter.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGCommunityPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGCommunityPermissions>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 5
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allow_dashboard_access",
        "allow_system_administration", "allow_content_management",
        "allow_financial_information", "allow_performance_metrics",
        "allow_community_engagement")

    /**
     * All six fields are Boolean?, so one adapter serves them all; asking for the boxed class
     * means a JSON null reads back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dashboardAccess")

    override fun fromJson(reader: JsonReader): OGCommunityPermissions {
        var dashboardAccess: Boolean? = null
        var systemAdministration: Boolean? = null
        var contentManagement: Boolean? = null
        var financialInformation: Boolean? = null
        var performanceMetrics: Boolean? = null
        var communityEngagement: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read both times and the later value wins.
            when (reader.selectName(options)) {
                0 -> dashboardAccess = nullableBooleanAdapter.fromJson(reader)
                1 -> systemAdministration = nullableBooleanAdapter.fromJson(reader)
                2 -> contentManagement = nullableBooleanAdapter.fromJson(reader)
                3 -> financialInformation = nullableBooleanAdapter.fromJson(reader)
                4 -> performanceMetrics = nullableBooleanAdapter.fromJson(reader)
                5 -> communityEngagement = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OGCommunityPermissions(dashboardAccess, systemAdministration, contentManagement,
            financialInformation, performanceMetrics, communityEngagement)
    }

    override fun toJson(writer: JsonWriter, value_: OGCommunityPermissions?) {
        if (value_ == null) {
            // The parameter type is nullable, but this adapter rejects null; callers that need
            // JSON null must wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow_dashboard_access")
        nullableBooleanAdapter.toJson(writer, value_.dashboardAccess)
        writer.name("allow_system_administration")
        nullableBooleanAdapter.toJson(writer, value_.systemAdministration)
        writer.name("allow_content_management")
        nullableBooleanAdapter.toJson(writer, value_.contentManagement)
        writer.name("allow_financial_information")
        nullableBooleanAdapter.toJson(writer, value_.financialInformation)
        writer.name("allow_performance_metrics")
        nullableBooleanAdapter.toJson(writer, value_.performanceMetrics)
        writer.name("allow_community_engagement")
        nullableBooleanAdapter.toJson(writer, value_.communityEngagement)
        writer.endObject()
    }

    /**
     * The capacity is the exact length: 21 characters for "GeneratedJsonAdapter(", 22 for the
     * class name and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OGCommunityPermissions").append(')')
    }
}
