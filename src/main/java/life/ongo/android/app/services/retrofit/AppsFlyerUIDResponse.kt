/*
 * Response model with required _id and name and an optional stringValue.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsFlyerUIDResponse(val _id: String, val name: String, val stringValue: String?)
