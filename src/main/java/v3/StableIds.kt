package v3

import java.util.UUID

/** A list item's stable id made from its string id: the same string always gives the same number. */
fun String.stableId(): Long = UUID.nameUUIDFromBytes(toByteArray()).mostSignificantBits
