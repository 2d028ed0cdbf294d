/*
 * Runs the account lifecycle: signing in, keeping the session alive, signing out, and deciding
 * whether the member has an active membership. Each network entry point is a suspend function that
 * runs its matching block on the IO dispatcher. A successful sign-in response goes to onLoggedIn,
 * which sets up the user across analytics, messaging, feature flags, the local database, sync
 * scheduling and several view models in a fixed order. Session state lives in the companion
 * object, so every instance shares authState, loggedInState, authToken and currentUser. logout
 * clears what onLoggedIn set.
 */
package life.ongo.android.app.utils

import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerLib
import com.devcycle.sdk.android.api.DevCycleClient
import com.devcycle.sdk.android.model.DevCycleUser
import com.onesignal.OneSignal
import com.rudderstack.android.sdk.core.RudderTraits
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.datasources.community.CommunityFeedDataSourceFactory
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.CurrentCommunity
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.OGMigrationManager
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityMember
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.models.local.auth.OGIntercomMode
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.services.retrofit.AppsFlyerUIDBody
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.services.retrofit.AuthLoginResponse
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.services.retrofit.ChangePasswordBody
import life.ongo.android.app.services.retrofit.EmailLoginBody
import life.ongo.android.app.services.retrofit.SetPasswordBody
import life.ongo.android.app.services.retrofit.UserService
import life.ongo.android.app.viewmodels.CommunityPermissionViewModel
import life.ongo.android.app.viewmodels.HomeViewModel
import life.ongo.android.app.viewmodels.LibraryViewModel
import life.ongo.android.app.viewmodels.ProfileViewModel
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel
import life.ongo.android.app.workers.OGSyncManagerWorker
import app.data.SyncDao
import prefs.PrefsUtil
import logging.AppLogHolder
import life.ongo.android.app.extensions.update

/**
 * Holds the services, managers and view models that the sign-in and sign-out sequences touch. The
 * companion's onLoggedIn reaches the private ones through the instance passed to it.
 */
class AuthUtil(
    val authService: UserService,
    private val syncDao: SyncDao,
    private val syncManager: OGSyncManager,
    private val migrationManager: OGMigrationManager,
    val prefsUtil: PrefsUtil,
    private val communityManager: OGCommunityManager,
    private val paymentManager: OGPaymentManager,
    private val devCycleClient: DevCycleClient,
    val communityDataSourceFactory: CommunityFeedDataSourceFactory,
    val libraryViewModel: LibraryViewModel,
    val homeViewModel: HomeViewModel,
    val profileViewModel: ProfileViewModel,
    private val communityPermissionViewModel: CommunityPermissionViewModel,
    private val subscriptionCancellationViewModel: SubscriptionCancellationViewModel
) {

    /**
     * Process-wide session state. Because it lives on the companion, every AuthUtil instance and
     * every observer of the two LiveData values sees the same sign-in state.
     */
    companion object {
        /**
         * In this class, only attemptAutoLogin's branch with no stored credentials and logout move
         * this away from INITIALIZING, and both set it to LOGGED_OUT.
         */
        val authState = MutableLiveData(OGAuthState.INITIALIZING)
        /**
         * Becomes true only when updateMembershipStatus finds an active membership, not merely
         * when a user is signed in.
         */
        val loggedInState = MutableLiveData(false)
        var authToken : String? =  null
        /**
         * Delegated to OGUser's currentUserId property, so reading or writing userId reads or
         * writes that property directly.
         */
        var userId : String? by OGUser.Companion::currentUserId
        var currentUser : OGUser? = null
        /**
         * Steps run strictly in order, and later steps read what earlier ones set: the token and
         * user come first, and the community and member are set before the membership check.
         * isValidated is then reused by the Intercom and DevCycle steps. Failures in the OneSignal
         * login, the AppsFlyer registration and the database insert are logged and do not stop the
         * sequence. An exception from any other step propagates and leaves the later steps undone.
         */
        suspend fun onLoggedIn(authUtil: life.ongo.android.app.utils.AuthUtil, resp : AuthLoginResponse) {

            //1. CONFIGURE APP GLOBALS
            val appContext = OGApplication.appContext

            //2. SET CURRENT USER
            authToken = resp.token
            currentUser = resp.user
            // Derived from the response user, so a response with no user sets userId to null.
            userId = currentUser?.objectId

            //3. PERFORM PENDING MIGRATIONS
            authUtil.migrationManager.performMigrationsIfNecessary()

            //4. SETUP USER'S COMMUNITY
            resp.community?.let { CurrentCommunity.setCurrentCommunity(it) }
            OGCommunityManager.member = resp.communityMember
            // isValidated is true when a Google Play membership is active or the member's expiry
            // is after the server time.
            val isValidated = authUtil.updateMembershipStatus(resp.serverTime, resp.communityMember)

            //5. IDENTIFY USER WITH ANALYTICS SERVICES
            currentUser?.let { user ->
                val date = UnitConversionUtil.toIsoString(user.createdAt)
                // Rudder receives only the creation date and id. The id and the identify call are
                // skipped when no client exists, even if the flag is on.
                if (AnalyticsTracker.rudderEnabled) {
                    val traits = RudderTraits()
                    traits.putCreatedAt(date)
                    if (AnalyticsTracker.rudderClient != null) {
                        traits.putId(user.objectId)
                        AnalyticsTracker.rudderClient?.identify(traits)
                    }
                }
                // Segment also receives first name, last name and email, keyed by the user's
                // objectId.
                if (AnalyticsTracker.segmentEnabled) {
                    val traits = Traits()
                    traits.putCreatedAt(date)
                    traits.putFirstName(user.firstName)
                    traits.putLastName(user.lastName)
                    traits.putEmail(user.email)
                    Analytics.with(appContext).identify(user.objectId, traits, null)
                }
                if (AnalyticsTracker.appsFlyerEnabled) {
                    AppLogHolder.logger.debug()
                    AppsFlyerLib.getInstance().setCustomerUserId(user.objectId)
                }
                //6. START INTERCOM
                if (CurrentCommunity.isSpecialCommunity()) {
                    when (OGIntercomMode.currentMode) {
                        OGIntercomMode.SUPPORT -> {
                        }
                        OGIntercomMode.PREMIUM_COACHING -> {
                            if (!isValidated){
                                return@let
                            }
                        }
                        else -> {
                            return@let
                        }
                    }

                    val email = user.email
                    val userAttributes = UserAttributes.Builder()
                        .withUserId(user.objectId)
                        .withEmail(email)
                        .withName(user.fullName)
                        .build()
                    // The email is added to the registration only when it is non-null. The user
                    // attributes above already carry it, possibly as null.
                    var registrationUnidentified = Registration.create()
                        .withUserId(user.objectId)
                        .withUserAttributes(userAttributes)
                    if (email != null) {
                        registrationUnidentified = registrationUnidentified.withEmail(email)
                    }
                    Intercom.client().loginIdentifiedUser(registrationUnidentified)
                    // Records that an Intercom login happened. logout checks this flag to decide
                    // whether to call Intercom logout.
                    AnalyticsTracker.dispatchEnabled = true
                }
            }

            //7. START ONE SIGNAL
            if (CurrentCommunity.isSpecialCommunity()) {
                resp.user?.objectId?.let {
                    // OneSignal errors are logged and swallowed so the rest of sign-in continues.
                    try {
                        OneSignal.login(it)
                    } catch (ex : Exception) {
                        AppLogHolder.logger.error()
                    }
                }
            }

            //8. REGISTER APPSFLYER ID
            if (AnalyticsTracker.appsFlyerEnabled) {
              try {
                val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)
                AppLogHolder.logger.info()
                // A null UID makes the !! throw inside the try, so the server registration is
                // skipped and the error is only logged.
                authUtil.authService.registerAppsFlyerID(AppsFlyerUIDBody(uid!!))
                AppLogHolder.logger.info()
              } catch (ex: Exception) {
                AppLogHolder.logger.error()
              }
            }

            //9. INSERT / UPDATE USER IN LOCAL DATABASE
            try {
                // A response without a user becomes an exception so the same catch logs it, and
                // the remaining steps still run.
                val userEntity = resp.user?.toEntity() ?: throw Exception("no user in response")
                authUtil.syncDao.insertUser(userEntity)
            } catch (ex : Exception) {
                AppLogHolder.logger.error()
            }

            //10. UPDATE PERMISSIONS
            authUtil.communityPermissionViewModel.fetchPermissions()

            //11. UPDATE CUSTOM DATA TO DEVCYCLE
            val user = resp.user
            val id = user?.objectId
            // Example: a community whose objectId is set, with isValidated false, gives customData
            // of communityId set to that id and isPremium false. With no community, or one without
            // an objectId, DevCycle is identified with an empty map.
            if (user != null && id != null) {
                val customData = mutableMapOf<String, Any>()
                if (resp.community != null) {
                    resp.community!!.objectId?.let { communityId ->
                        customData["communityId"] = communityId
                        customData["isPremium"] = isValidated
                    }
                }
                val devCycleUser = DevCycleUser.builder()
                    .withUserId(id)
                    .withCustomData(customData)
                    .build()
                authUtil.devCycleClient.identifyUser(devCycleUser)
            }

            //12. PERFORM FULL SYNC AND SCHEDULE PERIODIC SYNC
            authUtil.syncManager.fullSync()
            val networkConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build()
            val workRequest =
                PeriodicWorkRequest.Builder(
                    OGSyncManagerWorker::class.java,
                    12,
                    TimeUnit.HOURS
                )
                    .setConstraints(networkConstraints)
                    .build()
            // With KEEP, a job already queued under this name keeps its existing schedule, so
            // signing in again does not restart the 12-hour period.
            WorkManager
                .getInstance(appContext)
                .enqueueUniquePeriodicWork(
                    "sync_manager_job",
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
            //13. LOAD LIBRARY TAGS
            authUtil.libraryViewModel.loadTags()
            //14. LOAD HOMEVIEW CARDS
            authUtil.homeViewModel.loadCards()
            //15. LOAD SUBSCRIPTION PLANS FOR CANCELATION
            authUtil.subscriptionCancellationViewModel.loadSubscriptionPlan()
        }

        /**
         * Every event sent through either trackEvent carries provider set to local alongside the
         * given name.
         */
        fun trackEvent(authUtil: AuthUtil, name: String) {
            val params = mapOf(
                "provider" to "local"
            )
            AnalyticsTracker.trackEvent(name, params)
        }
    }

    /**
     * The login blocks' step after a successful response: sets up the signed-in user across the app.
     */
    suspend fun onLoggedIn(resp: AuthLoginResponse) = onLoggedIn(this, resp)

    fun trackEvent(name: String) = trackEvent(this, name)

    /**
     * Tries the token refresh first. Only when it does not return SUCCESS does it fall back to the
     * email and password stored in the encrypted auth prefs. A missing value reads as an empty
     * string, and if either value is empty the state becomes LOGGED_OUT and UNAUTHORIZED_PWD is
     * returned without calling the server.
     */
    suspend fun attemptAutoLogin() =
      if (withContext(Dispatchers.IO) { refreshTokenBlock() } == OGLoginResponseCode.SUCCESS) {
        OGLoginResponseCode.SUCCESS
      } else {
        val prefs = PrefsUtil.getEncryptedPrefs("auth")
        val email = prefs.getString("email", null) ?: ""
        val pwd = prefs.getString("password", null) ?: ""
        val resp = AuthLoginBody(email, pwd)
        if (resp.email != "" && resp.password != "") {
          // Whatever code login returns becomes the result of attemptAutoLogin.
          login(resp)
        } else {
          authState.update(OGAuthState.LOGGED_OUT)
          OGLoginResponseCode.UNAUTHORIZED_PWD
        }
      }

    /**
     * Like the other wrappers below, this only moves its block onto the IO dispatcher and returns
     * the block's result unchanged.
     */
    suspend fun changePassword(body : ChangePasswordBody) = withContext(Dispatchers.IO) {
        changePasswordBlock(body)
    }

    suspend fun checkEmailAvailability(email : String)= withContext(Dispatchers.IO) {
      checkEmailAvailabilityBlock(email)
    }

    suspend fun checkMemberShip() : Boolean {
        // Unlike the wrappers, this calls the service on the caller's dispatcher. The same
        // response is then passed both as the member and as the source of serverTime.
        val checkResp = authService.checkMember()
        return updateMembershipStatus(checkResp.serverTime, checkResp)
    }

    /**
     * Renews the signed-in session when the app comes back to the main shell: a new token, and
     * the user, community and membership that come with it. A failure leaves the session as it
     * was.
     */
    suspend fun refreshSession() = withContext(Dispatchers.IO) {
        refreshTokenBlock()
    }

    suspend fun createPassword(body : SetPasswordBody)= withContext(Dispatchers.IO) {
      createPasswordBlock(body)
    }

    suspend fun emailLogin(body : EmailLoginBody) = withContext(Dispatchers.IO) {
        emailLoginBlock(body)
    }

    suspend fun emailSignup(body : AuthSignupBody) = withContext(Dispatchers.IO) {
      emailSignupBlock(body)
    }

    suspend fun login(body : AuthLoginBody) = withContext(Dispatchers.IO) {
      loginBlock(body)
    }

    /**
     * Undoes onLoggedIn's session in order: stored email, password, token and userId in the
     * encrypted auth prefs, then analytics identities, Intercom, DevCycle, the globals and the
     * current community. Only the OneSignal step catches exceptions, so a throw in any later step
     * leaves the remaining state uncleared.
     */
    fun logout(){
      //1. END ONESIGNAL SESSION
      try {
        OneSignal.logout()
      } catch (ex: Exception) {
        AppLogHolder.logger.error()
      }

      //2. CLEAR STORED CREDENTIALS
      PrefsUtil
        .getEncryptedPrefs("auth")
        .edit()
        .remove("email")
        .remove("password")
        .remove("token")
        .remove("userId")
        .apply()

      //3. CONFIGURE APP GLOBALS
      val appContext = OGApplication.appContext

      //4. END RUDDERSTACK SESSION
      if (AnalyticsTracker.rudderEnabled && AnalyticsTracker.rudderClient != null) {
            // Reset only when the flag is on and a client exists, the same condition under which
            // onLoggedIn calls identify.
            AnalyticsTracker.rudderClient?.reset()
        }

        //5. END SEGMENT SESSION
        if (AnalyticsTracker.segmentEnabled) {
            Analytics.with(appContext).reset()
        }

        //6. END APPSFLYER SESSION
        if (AnalyticsTracker.appsFlyerEnabled) {
            AppLogHolder.logger.debug()
            // Passing null clears the customer user id that onLoggedIn set.
            AppsFlyerLib.getInstance().setCustomerUserId(null)
        }

        //7. DISCONNECT INTERCOM
        if (AnalyticsTracker.dispatchEnabled) {
            // Runs only if onLoggedIn actually logged in to Intercom. The flag is then cleared so
            // a second logout skips this call.
            Intercom.client().logout()
            AnalyticsTracker.dispatchEnabled = false
        }

        //8. END DEVCYCLE SESSION
        devCycleClient.resetUser()

        //9. CLEAR GLOBALS
        authState.update(OGAuthState.LOGGED_OUT)
        authToken = null
        currentUser = null
        // Because of the delegate, this also sets OGUser's currentUserId to null.
        userId = null

        //10. CLEAR COMMUNITY PERMISSIONS
        communityPermissionViewModel.permissions = null

        //11. CLEAR CURRENT COMMUNITY
        OGCommunityManager.community = null
        // accountExp and accountGoal are reset to empty strings rather than null.
        OGCommunityManager.accountExp = ""
        OGCommunityManager.accountGoal = ""
        OGCommunityManager.member = null
    }

    suspend fun resetPassword(email : String) = withContext(Dispatchers.IO) {
      resetPasswordBlock(email)
    }

    suspend fun signup(body : AuthSignupBody) = withContext(Dispatchers.IO){
        signupBlock(body)
    }

    /**
     * An active Google Play membership decides the result outright: the member is stored,
     * loggedInState becomes true and the expiry is never examined. Otherwise the expiry is
     * compared with serverTime, or with the device clock when serverTime is null.
     */
    suspend fun updateMembershipStatus(serverTime: ZonedDateTime?, checkResp: OGCommunityMember?): Boolean {
        val activePlanExists = paymentManager.hasCurrentGooglePlayMembership()
        if (activePlanExists) {
            OGCommunityManager.member = checkResp
            loggedInState.update(true)
            return true
        }
        val date = serverTime

        val compareTime = date ?: ZonedDateTime.now()
        // isAfter is strict, so an expiry equal to the compare time counts as lapsed. Example:
        // with a server time of 10:00, an expiry of 10:01 passes, while 10:00 or 09:59 fails. A
        // null member or a null expiry also fails.
        if (checkResp?.membershipExpires == null || !checkResp?.membershipExpires!!.isAfter(compareTime)) {
            // On failure OGCommunityManager.member is left untouched here, so onLoggedIn's earlier
            // assignment of communityMember stays in place.
            loggedInState.update(false)
            return false
        }
        // On success, the member is stored before loggedInState flips to true, so observers
        // reacting to the flag can read the current member.
        OGCommunityManager.member = checkResp
        loggedInState.update(true)
        return true
    }
}
