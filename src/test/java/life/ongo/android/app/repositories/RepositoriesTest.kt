package life.ongo.android.app.repositories

import androidx.paging.PageKeyedDataSource
import app.ui.lists.LibraryCatalogItem
import backend.BackendServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.datasources.library.LibraryAllDataSource
import life.ongo.android.app.datasources.library.LibraryAllDataSourceFactory
import life.ongo.android.app.managers.CurrentCommunity
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.services.retrofit.HomeApi
import life.ongo.android.app.services.retrofit.TrackApi
import life.ongo.android.app.services.retrofit.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import life.ongo.android.app.utils.AuthUtil
import testsupport.appRetrofit

/**
 * The app's repositories over the API interfaces of the app's own Retrofit, against the backend
 * replacement, signed up and in the account's community as the app is after logging in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var backend: BackendServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() = runBlocking {
        backend = BackendServer().start()
        AuthUtil.authToken = null
        retrofit = appRetrofit(backend)
        val login = retrofit.create(UserService::class.java)
            .signup(AuthSignupBody("Ada", "Runner", "ada@example.org", "s3cret-pass"))
        // Signed in as the app is after logging in: its interceptor adds the token AuthUtil holds.
        AuthUtil.authToken = login.token
        CurrentCommunity.setCurrentCommunity(login.community!!)
    }

    @After
    fun stop() {
        AuthUtil.authToken = null
        backend.stop()
    }

    /** The library list's data source pages through the catalog of the current community. */
    @Test
    fun theLibraryPagesThroughTheCatalog() = runBlocking {
        val source = LibraryAllDataSourceFactory(OGCatalogRepository(retrofit.create(TrackApi::class.java)))
            .create() as LibraryAllDataSource

        val first = CompletableDeferred<Pair<List<LibraryCatalogItem>, Int?>>()
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(5, false),
            object : PageKeyedDataSource.LoadInitialCallback<Int, LibraryCatalogItem>() {
                override fun onResult(data: List<LibraryCatalogItem>, previousPageKey: Int?, nextPageKey: Int?) {
                    first.complete(data to nextPageKey)
                }
                override fun onResult(data: List<LibraryCatalogItem>, position: Int, totalCount: Int,
                                      previousPageKey: Int?, nextPageKey: Int?) = onResult(data, previousPageKey, nextPageKey)
            })
        val (page1, key2) = first.await()
        val (page2, key3) = loadAfter(source, key2!!)
        val (page3, _) = loadAfter(source, key3!!)

        // Page 1 leads with the search header's placeholder row, then the featured collection and the catalog's first items.
        assertEquals(listOf(6, 5, 1), listOf(page1, page2, page3).map { it.size })
        assertEquals(listOf(2, 3), listOf(key2, key3))
        assertNull(page1[0].item)
        assertEquals(OGCatalogItemType.Collection, page1[1].item!!.type)
        assertEquals("Couch to 5K", page1[2].item!!.title)
        assertEquals(OGCatalogItemType.Program, page1[2].item!!.type)
        assertEquals(OGCatalogItemType.Single, page2[1].item!!.type)
        assertEquals(listOf("Running", "Beginner"), page1[2].item!!.tags!!.map { it.name })
    }

    /** The home feed starts with today's program from the carousel, then the home cards. */
    @Test
    fun theHomeFeedLeadsWithTheEnrolledProgram() = runBlocking {
        retrofit.create(TrackApi::class.java).sendEnrollWithTrackId("track-c25k")

        val cards = OGHomeRepository(retrofit.create(HomeApi::class.java)).fetchHomeCards()!!

        assertEquals(2, cards.size)
        assertEquals(HomeCardMediaType.CURRENT_PROGRAM_CAROUSEL, cards[0].mediaType)
        assertEquals("Couch to 5K", cards[0].carousel!!.title)
        assertEquals("Start your first program", cards[1].title)
    }

    private suspend fun loadAfter(source: LibraryAllDataSource, key: Int): Pair<List<LibraryCatalogItem>, Int?> {
        val page = CompletableDeferred<Pair<List<LibraryCatalogItem>, Int?>>()
        source.loadAfter(PageKeyedDataSource.LoadParams(key, 5),
            object : PageKeyedDataSource.LoadCallback<Int, LibraryCatalogItem>() {
                override fun onResult(data: List<LibraryCatalogItem>, adjacentPageKey: Int?) {
                    page.complete(data to adjacentPageKey)
                }
            })
        return page.await()
    }
}
