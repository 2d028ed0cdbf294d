/*
 * Exposes the answer diff callback from OGCommunityAnswer through a standalone object.
 */
package life.ongo.android.app.models.api.community

object OGCommunityAnswerCompanion {
	val diff_callback get() = OGCommunityAnswer.diff_callback
}
