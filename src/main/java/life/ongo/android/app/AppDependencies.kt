/*
 * Holds the five shared services that OGApplication gets once at startup and hands on, such as to
 * the session lifecycle observer and the auto-login call.
 */
package life.ongo.android.app

import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import prefs.PrefsUtil

class AppDependencies(
    val prefsUtil: PrefsUtil,
    val authUtil: AuthUtil,
    val communityManager: OGCommunityManager,
    val sessionViewModel: PlaybackPositionViewModel,
    val downloadCache: SimpleCache
)
