/*
 * Wraps a single optional url string, which defaults to null when not supplied.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MacroCalculatorResponse(val url: String? = null)
