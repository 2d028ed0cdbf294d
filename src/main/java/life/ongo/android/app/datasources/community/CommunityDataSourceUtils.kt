/*
 * Declares a class whose private constructor stops any instance from being created.
 */
package life.ongo.android.app.datasources.community

class CommunityDataSourceUtils private constructor()
