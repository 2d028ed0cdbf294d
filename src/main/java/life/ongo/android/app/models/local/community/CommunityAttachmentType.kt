/*
 * Pairs each attachment kind, photo or video, with its string value.
 */
package life.ongo.android.app.models.local.community

enum class CommunityAttachmentType(val value: String) {
    PHOTO("og.photo"),
    VIDEO("og.video")
}
