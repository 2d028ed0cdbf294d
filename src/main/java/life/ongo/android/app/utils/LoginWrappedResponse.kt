/*
 * Returns the auth service's login reply directly, so loginBlock can run it inside
 * OGResultWrapper.call.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.services.retrofit.AuthLoginResponse

suspend fun AuthUtil.loginWrappedResponse(authLoginBody: AuthLoginBody): AuthLoginResponse {
    return authService.login(authLoginBody)
}
