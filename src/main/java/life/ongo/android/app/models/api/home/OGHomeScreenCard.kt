/*
 * Converts a home screen card parsed from JSON into a HomeCardPresenter for display.
 * toHomeCardPresenter reads the nested content object and picks a media type from the card's type
 * string. It also normalizes and parses the background color, and takes the first foreground media
 * item as either a track entity or an image entity. When the color or tags fail to parse, the
 * failure is logged and replaced by null or an empty list, so a malformed card still yields a
 * presenter.
 */
package life.ongo.android.app.models.api.home

import android.graphics.Color
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.models.local.home.HomeCardPresenter
import logging.AppLogHolder

@JsonClass(generateAdapter = true)
class OGHomeScreenCard : OGObject() {
    companion object {

        private const val IMAGE_TYPE = "image"

        private const val CUSTOM_TYPE = "custom"
    }

    var version: Int? = null

    var type: String? = null

    var title: String? = null

    var content: OGHomeScreenCardContent? = null

    var communityId: String? = null

    fun toHomeCardPresenter() : HomeCardPresenter {
        // The match is exact and case-sensitive: only "image" selects IMAGE, and any other value,
        // including null or "custom", maps to CUSTOM.
        val type = if (type == IMAGE_TYPE) HomeCardMediaType.IMAGE else HomeCardMediaType.CUSTOM
        val header = content?.header
        val title = content?.title
        val description = content?.description
        val ctaText = content?.ctaText
        val targetUrl = content?.targetUrl
        // Uppercasing happens before the shorthand check, so "#abc" becomes "#ABC" and then
        // "#AABBCC".
        var background = content?.background?.value?.uppercase()
        // Expand a four-character shorthand color such as #ABC to #AABBCC
        if (background != null && background.length == 4) {
            background = "#${background[1]}${background[1]}${background[2]}${background[2]}${background[3]}${background[3]}"
        }
        // Color.parseColor throws for strings it cannot read, such as "#AB", which has length 3
        // and skips expansion. The catch logs the error and leaves bgColor null instead of failing
        // the whole card.
        val color = try {
            background?.let { Color.parseColor(it) }
        } catch (e: Exception) {
            AppLogHolder.e()
            null
        }
        // Only the first foreground media item is inspected here and for the image below; later
        // items are ignored, and a first item of another type leaves both null.
        val track = when (val media = content?.foregroundMedia?.firstOrNull()) {
            is OGHomeScreenCardTrackMedia -> media.entity
            else -> null
        }
        val image = when (val media = content?.foregroundMedia?.firstOrNull()) {
            is OGHomeScreenCardResourceFileMedia -> media.entity
            else -> null
        }
        // mapNotNull drops tags whose name is null, and an absent tags list stays null rather than
        // becoming empty.
        val tags: List<String>? = try {
            content?.tags?.mapNotNull {
                it.name
            }
        } catch (e: Exception) {
            AppLogHolder.e()
            emptyList()
        }
        val sections = content?.sections

        // entityId comes from objectId inherited from OGObject.
        return HomeCardPresenter(
            type,
            bgColor = color,
            header = header,
            title = title,
            description = description,
            tags = tags,
            cardContentCatalogItem = track,
            cardContentResourceFile = image,
            ctaText = ctaText,
            deepLink = targetUrl,
            sectionFlags = sections,
            entityId = objectId
        )
    }
}
