package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass

/** A home screen card's background: its kind and value (for a colour, "#RGB" or "#RRGGBB"). */
@JsonClass(generateAdapter = true)
class OGHomeScreenCardContentBackground {
    var type: String? = null
    var value: String? = null
}
