package app.uri

import android.content.ContentResolver
import android.net.Uri

/**
 * Kind 0 accepts absolute file paths that are not assets; any other kind accepts
 * android.resource URIs with an authority and exactly two path segments.
 */
class AssetUriChecker(val kind: Int): UriChecker {
    override fun matches(uri: Uri): Boolean {
        return when(kind) {
            0 -> !uri.isPublicAsset && uri.isPrivateAsset
            else -> uri.isAndroidResource
        }
    }
    private val Uri.isAndroidResource: Boolean get() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() && pathSegments.size == 2

    private val Uri.isPublicAsset: Boolean get() =
        scheme == ContentResolver.SCHEME_FILE &&
                pathSegments.firstOrNull() == "android_asset"

    private val Uri.isPrivateAsset: Boolean get() =
        (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
                path?.startsWith('/') == true &&
                pathSegments.firstOrNull() != null
}
