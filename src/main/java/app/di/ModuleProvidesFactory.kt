package app.di

import android.content.Context
import com.google.android.gms.location.LocationServices
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import life.ongo.android.app.utils.file.FileHandle
import life.ongo.android.app.utils.file.OGFileUtil

/**
 * Two module bindings that each take one provider. With switchId 4 the provider must supply an
 * OGFileUtil, handed on as the app's FileHandle. With any other id it must supply a Context, from
 * which the fused location client is made.
 */
class ModuleProvidesFactory<T>(
    val module: Any,
    val provider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        when (switchId) {
            4 -> {
                val fileHandle: FileHandle = provider.get() as OGFileUtil
                Preconditions.checkNotNullFromProvides(fileHandle)
                return fileHandle
            }
            else -> {
                return LocationServices.getFusedLocationProviderClient(provider.get() as Context)
            }
        }
    }
}
