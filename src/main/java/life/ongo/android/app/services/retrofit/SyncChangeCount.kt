/*
 * Change IDs paired with a total, as returned by the change-count endpoint.
 */
package life.ongo.android.app.services.retrofit

class SyncChangeCount(
    val changes: List<String>,
    val total: Int
)
