package life.ongo.android.app.datasources.home

import androidx.paging.DataSource
import cards.LocationItem
import life.ongo.android.app.repositories.OGHomeRepository

/**
1. @class HomeNotificationDataSourceFactory
2. @description Creates the data source for the user's notifications on the Home Screen and keeps the latest one
2. @extends Factory<Int, LocationItem>()
3. @param homeRepository: OGHomeRepository
*/
class HomeNotificationDataSourceFactory(private val homeRepository: OGHomeRepository) : DataSource.Factory<Int, LocationItem>() {

    /**
     * Holds the most recently created source. It stays null until create() is first called.
     */
    var dataSource: HomeNotificationDataSource? = null

    /**
     * Each call builds a new source and replaces the stored one.
     */
    override fun create(): DataSource<Int, LocationItem> {
        val source = HomeNotificationDataSource(homeRepository)
        dataSource = source
        return source
    }
}
