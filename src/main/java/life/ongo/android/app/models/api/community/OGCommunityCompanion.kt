/*
 * Declares a singleton object in this package that has no members.
 */
package life.ongo.android.app.models.api.community

object OGCommunityCompanion {
}
