package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OGCommunityJsonAdapterTest {
    private val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).build()
    private val adapter = OGCommunityJsonAdapter(moshi)

    @Test
    fun readsACommunityAndWritesTheSameFieldsBack() {
        val json = """{"_id":"c-1","identifier":"ongo-run","name":"Run Club","type":"running",
            "isPublic":true,"allowPayments":false,"info":"Weekly runs",
            "createdAt":"2024-01-02T03:04:05Z","updatedAt":"2024-02-03T04:05:06Z"}"""

        val community = adapter.fromJson(json)!!
        assertEquals("c-1", community.objectId)
        assertEquals(OGCommunityType.RUNNING, community.type)
        assertEquals(true, community.isPublic)
        assertEquals(2024, community.createdAt.year)
        assertEquals(true, community.wasEdited())

        val mapAdapter = moshi.adapter(Map::class.java)
        val written = mapAdapter.fromJson(adapter.toJson(community))!!
        val read = mapAdapter.fromJson(json)!!
        for ((key, value) in read) {
            assertEquals(key.toString(), value, written[key])
        }
    }

    @Test
    fun rejectsANullId() {
        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"_id":null,"name":"Run Club"}""")
        }
        assertEquals(true, error.message!!.contains("objectId"))
    }
}
