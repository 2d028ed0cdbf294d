package com.telvora.storage

import app.entity.OGCoordinate
import java.time.Instant
import logging.AppLogHolder

/**
 * Room type converters of OGDatabase. Instants are stored as ISO-8601 text, lists as
 * comma-joined text, and a coordinate as "lat,lng" text by way of a Pair.
 */
class Converters {

    companion object {
        @JvmStatic
        fun fromInstant(instant: Instant?): String? = instant?.toString()

        /** Text that does not parse is logged and read as null. */
        @JvmStatic
        fun toInstant(text: String?): Instant? {
            if (text == null) {
                return null
            }
            return try {
                Instant.parse(text)
            } catch (e: Exception) {
                AppLogHolder.e(e)
                null
            }
        }

        /** Items must be Strings; an empty list gives "". */
        @JvmStatic
        fun fromList(list: List<*>?): String? = list?.joinToString(",") { it as String }

        /** An empty string (what an empty list is stored as) gives an empty list. */
        @JvmStatic
        fun toList(text: String?): List<String>? = text?.let { if (it.isEmpty()) emptyList() else it.split(",") }

        /** Any size other than exactly two gives null. */
        @JvmStatic
        fun fromCoordinate(coordinate: OGCoordinate?): Pair<Any?, Any?>? {
            val values = coordinate?.coordinates ?: return null
            return if (values.size == 2) Pair(values[0], values[1]) else null
        }

        /** Both elements must be Numbers: (3, 1.5) gives "3.0,1.5". */
        @JvmStatic
        fun fromPair(pair: Pair<*, *>?): String? {
            if (pair == null) {
                return null
            }
            return "${(pair.first as Number).toDouble()},${(pair.second as Number).toDouble()}"
        }

        /** Splits at the first comma; text without two numbers gives null. */
        @JvmStatic
        fun toPair(text: String?): Pair<Double, Double>? {
            if (text == null) {
                return null
            }
            val i = text.indexOf(",")
            if (i <= 0) {
                return null
            }
            val first = text.substring(0, i).toDoubleOrNull()
            val second = text.substring(i + 1).toDoubleOrNull()
            return if (first != null && second != null) Pair(first, second) else null
        }

        @JvmStatic
        fun toCoordinate(pair: Pair<*, *>?): OGCoordinate? {
            val first = pair?.first as Double?
            val second = pair?.second as Double?
            return if (first != null && second != null) OGCoordinate(listOf(first, second)) else null
        }
    }
}
