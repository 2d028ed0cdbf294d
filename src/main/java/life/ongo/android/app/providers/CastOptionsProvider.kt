package life.ongo.android.app.providers

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * Each call to getCastOptions builds new CastOptions, so options from separate calls are never shared.
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {

        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845") // Default Media Receiver App ID of Google
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {

        return null
    }
}
