package life.ongo.android.app.datasources.home

import androidx.paging.DataSource
import home.cards.CardItem
import life.ongo.android.app.repositories.OGHomeRepository

/**
1. @class HomeNotificationDataSourceFactory
2. @description Creates the data source for the user's notifications on the Home Screen and keeps the latest one
2. @extends Factory<Int, CardItem>()
3. @param homeRepository: OGHomeRepository
*/
class HomeNotificationDataSourceFactory(private val homeRepository: OGHomeRepository) : DataSource.Factory<Int, CardItem>() {

    /**
     * Holds the most recently created source. It stays null until create() is first called.
     */
    var dataSource: HomeNotificationDataSource? = null

    /**
     * Each call builds a new source and replaces the stored one.
     */
    override fun create(): DataSource<Int, CardItem> {
        val source = HomeNotificationDataSource(homeRepository)
        dataSource = source
        return source
    }
}
