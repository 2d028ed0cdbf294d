/*
 * Request body with one required reason string, written as {"reason": ...}.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportUserBody(val reason: String)
