/*
 * Sets a password through the auth service, returning true only on a 200 reply; other codes and
 * exceptions give false.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.services.retrofit.SetPasswordBody
import logging.AppLogHolder

suspend fun AuthUtil.createPasswordBlock(createPasswordBody: SetPasswordBody): Boolean {
    try {
        val response = authService.setPassword(createPasswordBody)
        return response.code() == 200
    } catch (e: Exception) {
        AppLogHolder.e()
    }
    return false
}
