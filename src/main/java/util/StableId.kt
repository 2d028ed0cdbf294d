package util

import java.util.UUID

/**
 * A stable, non-negative RecyclerView item id for this string: the same string always gives the
 * same id, and it never equals RecyclerView.NO_ID.
 */
fun String.toStableId(): Long = UUID.nameUUIDFromBytes(toByteArray()).mostSignificantBits and Long.MAX_VALUE
