/*
 * Holds the SessionApi instance that ActivityHistoryRepository uses for its requests.
 */
package life.ongo.android.app.services.factory

import life.ongo.android.app.services.retrofit.SessionApi

class SessionDataHolder(
    val sessionDataService: SessionApi
)
