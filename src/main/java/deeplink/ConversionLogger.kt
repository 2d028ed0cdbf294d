package deeplink

import com.appsflyer.AppsFlyerConversionListener
import logging.AppLogHolder

/**
 * Receives AppsFlyer's install attribution once the SDK is started (only with an AppsFlyer key):
 * the app keeps nothing from it and only logs what arrives.
 */
object ConversionLogger : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        AppLogHolder.debug(data)
    }

    override fun onConversionDataFail(error: String?) {
        AppLogHolder.warn(error)
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        AppLogHolder.debug(data)
    }

    override fun onAttributionFailure(error: String?) {
        AppLogHolder.warn(error)
    }
}
