/*
 * Holds nullable per-section Boolean flags for a card's content, parsed from JSON and passed to
 * the presenter as sectionFlags.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGHomeScreenCardContentSectionFlags {

    var header: Boolean? = null

    var background: Boolean? = null

    var title: Boolean? = null

    var foregroundMedia: Boolean? = null

    var tags: Boolean? = null

    var cta: Boolean? = null
}
