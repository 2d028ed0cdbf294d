// Stand-in for the Google Cast framework's options provider (play-services-cast-framework, not served here):
// what an app implements to hand the framework its cast options.
package com.google.android.gms.cast.framework

import android.content.Context

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions

    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}
