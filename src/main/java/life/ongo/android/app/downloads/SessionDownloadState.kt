package life.ongo.android.app.downloads

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * The state of a session download. id is the value stored in the session_download rows; stringRes
 * labels the state and iconRes, when set, is shown beside the label.
 */
enum class SessionDownloadState(val id: Int, val stringRes: Int, val iconRes: Int?) {
    UNKNOWN(0, R.string.session_download_state_unknown, android.R.drawable.stat_sys_download),
    QUEUED(1, R.string.session_download_state_queued, null),
    DOWNLOADING(2, R.string.session_download_state_downloading, null),
    COMPLETE(3, R.string.session_download_state_complete, android.R.drawable.stat_sys_download_done),
    FAILED(4, R.string.session_download_state_failed, android.R.drawable.stat_notify_error),
    EXPIRED(5, R.string.session_download_state_expired, android.R.drawable.stat_sys_download)
}
