/*
 * Moshi-serializable body that lists card types and defaults to the single program-carousel type.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeCarouselRequestBody(
        val types: List<String> = listOf("og.home.card.program-carousel"),
)
