/*
 * Fetches the macro calculator's URL from the home API, logging any exception and returning null
 * in its place.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import life.ongo.android.app.services.retrofit.HomeApi
import logging.AppLogHolder

class MacroCalculatorViewModel(val homeService: HomeApi) : ViewModel() {

    suspend fun getUrl(): String? {
        return try {
            homeService.getMacroCalculatorUrl().url
        } catch (exception: Exception) {
            AppLogHolder.e(exception)
            null
        }
    }
}
