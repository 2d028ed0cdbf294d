/*
 * Lists report reasons, each carrying a capitalised string value.
 */
package life.ongo.android.app.models.local.community

enum class CommunityReportReason(val value: String) {
    OFFENSIVE("Offensive"),
    INAPPROPRIATE("Inappropriate"),
    SPAM("Spam"),
    OTHER("Other")
}
