/*
 * Carries one optional ongoWeb status object read from the response JSON.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemStatusResponse(
    val ongoWeb: OngoWebStatus?
)
