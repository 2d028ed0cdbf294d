/*
 * Converts ActivityLogGroupDTO to and from JSON for Moshi, delegating each field to an adapter
 * obtained from the Moshi instance at construction. fromJson reads keys in any order, matching
 * each by index against options and skipping unknown ones, then builds the DTO once the object
 * ends. toJson writes the three keys in a fixed order.
 */
package com.telvora.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class ActivityLogGroupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityLogGroupDTO>()  {

    /**
     * The index order here must match the when branches in fromJson: 0 group, 1 date, 2
     * activityLogs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "group",
        "date",
        "activityLogs"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "group"
    )

    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "date"
    )

    /**
     * Builds the List<ActivityLogDTO> type at runtime so Moshi can resolve an element adapter for
     * ActivityLogDTO.
     */
    private val listAdapter: JsonAdapter<List<ActivityLogDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActivityLogDTO::class.java),
        emptySet(),
        "activityLogs"
    )

    override fun fromJson(reader: JsonReader): ActivityLogGroupDTO {
        reader.beginObject()

        var group: String? = null
        var date: Instant? = null
        // Stays null until the key is read, so a missing key can be detected after the loop.
        var activityLogs: List<ActivityLogDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> group = stringAdapter.fromJson(reader)
                1 -> date = instantAdapter.fromJson(reader)
                // An explicit JSON null for activityLogs fails at once, whereas group and date
                // accept null.
                2 -> activityLogs = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "activityLogs",
                    "activityLogs",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A missing activityLogs key raises missingProperty, while a missing group or date stays
        // null. For example, {"group":"a"} fails, but {"activityLogs":[]} yields group=null,
        // date=null and an empty list.
        return ActivityLogGroupDTO(
            group = group,
            date = date,
            activityLogs = activityLogs ?: throw Util.missingProperty(
                "activityLogs",
                "activityLogs",
                reader
            )
        )
    }

    /**
     * Writes all three keys even when group or date is null, leaving their output to the field
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: ActivityLogGroupDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("date")
        instantAdapter.toJson(writer, value.date)
        writer.name("activityLogs")
        listAdapter.toJson(writer, value.activityLogs)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the length of the built string,
        // GeneratedJsonAdapter(ActivityLogGroupDTO).
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ActivityLogGroupDTO").append(')')
        }
    }
}
