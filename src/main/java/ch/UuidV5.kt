package ch

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

/**
 * Name-based UUIDs of version 5 (RFC 4122: SHA-1 of a namespace and a name). The same key always
 * gives the same id, so a health record built twice from the same user, type and source keeps one
 * objectId. The namespace is RFC 4122's URL namespace.
 */
object UuidV5 {
    private val NAMESPACE: UUID = UUID.fromString("6ba7b811-9dad-11d1-80b4-00c04fd430c8")

    fun UuidV5(key: String): UUID {
        val sha1 = MessageDigest.getInstance("SHA-1")
        sha1.update(
            ByteBuffer.allocate(16).putLong(NAMESPACE.mostSignificantBits)
                .putLong(NAMESPACE.leastSignificantBits).array()
        )
        val hash = sha1.digest(key.toByteArray(Charsets.UTF_8))
        // The version (5) goes in the high nibble of byte 6, the RFC 4122 variant in byte 8.
        hash[6] = ((hash[6].toInt() and 0x0f) or 0x50).toByte()
        hash[8] = ((hash[8].toInt() and 0x3f) or 0x80).toByte()
        val bytes = ByteBuffer.wrap(hash, 0, 16)
        return UUID(bytes.long, bytes.long)
    }
}
