/*
 * Carries an optional entityObjId, null by default, that the post and question detail factories
 * pass to their sources.
 */
package life.ongo.android.app.datasources.community

data class CommunityDetailDataSourceParams(val entityObjId : String? = null)
