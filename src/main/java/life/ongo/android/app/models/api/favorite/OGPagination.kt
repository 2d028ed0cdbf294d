/*
 * Carries item and page totals, read and written through Moshi's generated adapter.
 */
package life.ongo.android.app.models.api.favorite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OGPagination(
    val totalItems: Int,
    val totalPages: Int,
)
