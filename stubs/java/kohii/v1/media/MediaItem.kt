// Stand-in for kohii's media item (not served here): a video's address and, if known, its MIME type.
package kohii.v1.media

import android.net.Uri

class MediaItem(val uri: Uri, val type: String?)
