package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.favorite.OGPagination

/** Series data result: pagination metadata + list of health measurement series rows. */
data class HealthSeriesDataResult(
    val pagination: OGPagination? = null,
    val results: List<OGHealthData>? = null,
)
