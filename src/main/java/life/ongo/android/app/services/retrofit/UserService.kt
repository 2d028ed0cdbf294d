package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.common.OGCommunityPermissions
import life.ongo.android.app.models.api.community.OGCommunityMember
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Suspend calls that return a plain body type throw HttpException on a non-2xx status. Calls
 * returning Response<...> let the caller inspect the status code instead.
 */
interface UserService {

  // Auth with local strategy /////////////////////////////////////////////////////////////////////

  /**
   * Performs authentication with e-mail/password credentials and obtains authorization token on success.
   */
  @Headers("No-Authentication: true")
  @POST("/auth/local/login")
  suspend fun login(
    @Body loginBody: AuthLoginBody,
  ): AuthLoginResponse

  /**
   * Creates a user.
   */
  @Headers("No-Authentication: true")
  @POST("/api/users/signup")
  suspend fun signup(
    @Body signupBody: AuthSignupBody,
  ): AuthLoginResponse

  // Auth via email PIN code //////////////////////////////////////////////////////////////////////

  /**
   * Requests e-mail PIN code.
   */
  @Headers("No-Authentication: true")
  @POST("/auth/email/req")
  suspend fun requestEmailCode(@Body body: AuthEmailBody): Response<Unit>

  /**
   * Exchanges e-mail PIN code for authorization token.
   */
  @Headers("No-Authentication: true")
  @POST("/auth/email/login")
  suspend fun exchangeCodeForToken(@Body body: EmailLoginBody): Response<AuthLoginResponse>

  /**
   * Creates a user via e-mail sign-up.
   */
  @Headers("No-Authentication: true")
  @POST("/auth/email/signup")
  suspend fun emailSignup(@Body body: AuthSignupBody): Response<Unit>

  /**
   * Refreshes an authentication token.
   */
  @POST("/auth/email/refresh")
  suspend fun refreshAuthToken(): Response<AuthLoginResponse>

  // User service methods /////////////////////////////////////////////////////////////////////////

  @Headers("No-Authentication: true")
  @POST("/api/users/resetPassword")
  suspend fun resetPassword(@Body emailBody: AuthEmailBody)

  /**
   * Checks the member subscription status.
   */
  @GET("/api/mobile/subscription/member")
  suspend fun checkMember(): OGCommunityMember

  /**
   * Registers AppsFlyer UID.
   */
  @POST("/api/mobile/member-property/appsflyer_id")
  suspend fun registerAppsFlyerID(@Body body: AppsFlyerUIDBody): AppsFlyerUIDResponse

  /**
   * This returns Response<Unit>, so a rejected request reaches the caller as a status code rather
   * than an exception.
   */
  @POST("/api/mobile/support/delete-account/request")
  suspend fun deleteAccount(@Body contactEmail: ContactEmailBody): Response<Unit>

  /**
   * It carries the No-Authentication header like login and signup, so it is usable before any
   * token exists.
   */
  @Headers("No-Authentication: true")
  @POST("/api/users/check-email")
  suspend fun checkEmailAvailability(@Body emailBody: AuthEmailBody): CheckEmailResponse

  /**
   * userId fills the {userId} segment. An empty string yields "/api/users//password".
   */
  @PUT("/api/users/{userId}/password")
  suspend fun changePassword(
    @Path("userId") userId: String,
    @Body changePasswordBody: ChangePasswordBody
  ): Response<Unit>

  @GET("/api/user/check-facebook-migration")
  suspend fun checkFacebookMigration(): CheckFacebookMigrationInfo

  /**
   * Tells the server the user dismissed the migration prompt, so the check answers false from then on.
   */
  @POST("/api/user/check-facebook-migration")
  suspend fun setFacebookMigrationDone(): Response<Unit>

  @PUT("/api/user/set-password")
  suspend fun setPassword(
    @Body body: SetPasswordBody
  ): Response<Unit>

  /**
   * The body is returned directly, so any non-2xx response throws instead of returning.
   */
  @GET("/api/mobile/community-permission-info")
  suspend fun communityPermissions(): OGCommunityPermissions
}
