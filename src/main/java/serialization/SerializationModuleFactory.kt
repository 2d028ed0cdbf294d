package serialization

import com.squareup.moshi.Moshi
import app.serialization.adapters.feedTypeAdapter
import app.serialization.adapters.mediaTypeAdapter
import app.serialization.adapters.profileTypeAdapter
import app.serialization.adapters.searchTypeAdapter
import app.serialization.adapters.syncTypeAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Factory
import life.ongo.android.app.models.adapters.InstantAdapter
import life.ongo.android.app.models.adapters.PairDoubleAdapter
import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter
import life.ongo.android.app.lib.SingleToArrayAdapterFactory
import network.NetworkModule

/**
 * Supplies the app's Moshi instance. The generated *JsonAdapter classes are found by Moshi through
 * their @JsonClass annotations; the adapters added here read and write the types those generated
 * adapters ask Moshi for: dates as ISO-8601 strings, coordinate pairs as two-number arrays, and
 * lists marked @SingleToArray that may come as one value, and the polymorphic types of
 * app/serialization/adapters (sync objects, home card media, feed and search results, profile
 * timeline items) by their type label. The request bodies declared without a
 * generated adapter (CommentBody, CommunityPostBody, ExpGoalParams ...) are read and written by
 * reflection, which comes last so every other adapter is asked first.
 * AppComponent asks for switchId 15 only.
 */
class SerializationModuleFactory(
    val module: NetworkModule,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(InstantAdapter())
        .add(PairDoubleAdapter())
        .add(SingleToArrayAdapterFactory())
        .add(syncTypeAdapter)
        .add(mediaTypeAdapter)
        .add(feedTypeAdapter)
        .add(searchTypeAdapter)
        .add(profileTypeAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()
}
