package life.ongo.android.app.providers

import android.content.Context
import castframework.CastOptions
import castframework.OptionsProvider
import castframework.PrimaryCastConfig
import castframework.SecondaryCastConfig
import castmedia.MediaOptions
import castsdk.LaunchOptions
import com.google.android.gms.internal.cast.e_2
import com.google.android.gms.internal.cast.zzev
import com.google.common.base.Preconditions

/**
 * Each call to getCastOptions builds new button and extra-entry lists and a new LaunchOptions, so
 * CastOptions objects from separate calls never share them.
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {

        val buttons: MutableList<String> = ArrayList()
        val disabled = false
        val launchOptions = LaunchOptions()
        val absent = zzev.zzb()
        val extraEntries: MutableList<String> = ArrayList()
        zzev.zzb()
        zzev.zzb()
        // An empty optional falls back to the default media options
        val castMediaOptions = absent.zza(CastOptions.DEFAULT_MEDIA_OPTIONS) as MediaOptions
        val primaryConfig: PrimaryCastConfig = CastOptions.DEFAULT_PRIMARY_CONFIG
        Preconditions.checkNotNull(primaryConfig, "use Optional.orNull() instead of Optional.or(null)")
        val secondaryConfig: SecondaryCastConfig = CastOptions.DEFAULT_SECONDARY_CONFIG
        Preconditions.checkNotNull(secondaryConfig, "use Optional.orNull() instead of Optional.or(null)")

        // 0.05000000074505806 is the float 0.05f widened to double, so writing 0.05 here would
        // give a slightly different value.
        return CastOptions(
            "CC1AD845", // Default Media Receiver App ID of Google
            buttons,
            disabled,
            launchOptions,
            true,
            castMediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            extraEntries,
            true,
            false,
            primaryConfig,
            secondaryConfig
        )
    }

    override fun getAdditionalSessionProviders(context: Context): List<e_2>? {

        return null
    }
}
