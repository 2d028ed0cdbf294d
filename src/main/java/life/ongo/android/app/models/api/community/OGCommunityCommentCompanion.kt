/*
 * Exposes the comment diff callback from OGCommunityComment through a standalone object.
 */
package life.ongo.android.app.models.api.community

object OGCommunityCommentCompanion {
	val diff_callback get() = OGCommunityComment.diff_callback
}
