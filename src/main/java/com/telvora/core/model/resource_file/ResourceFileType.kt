/*
 * Enumerates resource file kinds, each paired with its string value.
 */
package com.telvora.core.model.resource_file

enum class ResourceFileType(val value: String) {
    PHOTO("og.photo"),
    AUDIO("og.audio"),
    VIDEO("og.video")
}
