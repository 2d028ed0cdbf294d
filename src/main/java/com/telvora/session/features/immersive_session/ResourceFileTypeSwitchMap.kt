package com.telvora.session.features.immersive_session

import com.telvora.core.model.resource_file.ResourceFileType

/**
 * The immersive player's branch for a node's media type, by the type's ordinal: 1 for audio and 2
 * for video, whose player controls the overlay shows; 0 for a photo.
 */
object ResourceFileTypeSwitchMap {
    @JvmField
    val mapping = IntArray(ResourceFileType.entries.size).also {
        it[ResourceFileType.AUDIO.ordinal] = 1
        it[ResourceFileType.VIDEO.ordinal] = 2
    }
}
