/*
 * Sets up the process at startup: onCreate forces light mode, builds the dependency graph and
 * AppDependencies, enables each analytics, attribution, push, chat and speech service that is
 * configured, creates notification channels and records first-launch and launch-count preferences.
 * Order matters, since appContext must be set before the component is built and helper must exist
 * before the observer, preferences, community loading and media setup use it. As its own activity
 * lifecycle callbacks, it reports activity starts, resumes, pauses and stops to AnalyticsTracker.
 */
package life.ongo.android.app

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.telvora.core.unit_system.UnitMeasurementSystem
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.segment.analytics.Analytics

import io.intercom.android.sdk.Intercom

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.CurrentCommunity
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.TtsManager

import analytics.SegmentIntegrations
import app.di.AppComponent
import app.di.AppModule
import database.DatabaseModule
import network.NetworkModule
import deeplink.ConversionLogger
import deeplink.DeepLinkHandler
import logging.AppLogHolder
import api.ApiModule
import prefs.PrefsUtil

class OGApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate from the component; reading it earlier throws, since it is lateinit.
     */
    lateinit var helper: AppDependencies

    // Initialising global variables and singletons
    companion object {
        lateinit var appContext: Context
        lateinit var ogComponent: AppComponent

        /**
         * Reads appContext, so it must run after appContext is assigned, as onCreate does.
         */
        fun initOgComponent() {
            val context = appContext

            ogComponent = AppComponent(
                NetworkModule(),
                ApiModule(),
                DatabaseModule(),
                ApiModule(),
                AppModule(),
                context
            )
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // NA
    }

    /**
     * These fire per activity, not per process, so moving from one activity to another also sends
     * app-closed, app-opened and the background and foreground events.
     */
    override fun onActivityStarted(activity: Activity) {
        AnalyticsTracker.trackEvent("app-opened", null)
    }

    override fun onActivityResumed(activity: Activity) {
        AnalyticsTracker.trackEvent("app-enter-foreground", null)
    }

    override fun onActivityPaused(activity: Activity) {
        AnalyticsTracker.trackEvent("app-enter-background", null)
    }

    override fun onActivityStopped(activity: Activity) {
        AnalyticsTracker.trackEvent("app-closed", null)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // NA
    }

    override fun onActivityDestroyed(activity: Activity) {
        // NA
    }

    override fun onCreate() {
        super.onCreate()

        // Force light mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and above
            (getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.let {
                it.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        appContext = applicationContext
        initOgComponent()
        // The factory's result is cast straight to AppDependencies; any other type throws
        // ClassCastException here.
        helper = ogComponent.mainViewModelFactory.get() as AppDependencies

        // Rudderstack initialisation
        val wK = getString(R.string.rudderstack_write_key)
        val dPU = getString(R.string.rudderstack_data_plane_url)

        // Rudderstack starts only when both the write key and the data plane URL are non-blank,
        // and only then is rudderEnabled set.
        if(!wK.isNullOrBlank() && !dPU.isNullOrBlank()) {
            val config = RudderConfig.Builder()
                .withDataPlaneUrl(dPU)
                .build()

            AnalyticsTracker.rudderClient = RudderClient.getInstance(this, wK, config)
            AnalyticsTracker.rudderEnabled = true
        }

        // Segment initialisation
        val sWK = getString(R.string.segment_write_key)
        // Unlike the other keys, this only rejects an empty string, so a whitespace-only key still
        // builds a Segment client.
        if (sWK.isNotEmpty()) {
            val builder = Analytics.Builder(this, sWK)
            builder.use(SegmentIntegrations.factory)
            builder.trackApplicationLifecycleEvents()
            val analytics = builder.build()
            Analytics.setSingletonInstance(analytics)
            AnalyticsTracker.segmentEnabled = true
        }

        // AppsFlyer initialisation
        val aKey = getString(R.string.appsflyer_dev_key)
        if(!aKey.isNullOrBlank()) {
            val afInstance = AppsFlyerLib.getInstance()

            // ConversionLogger receives conversion data and DeepLinkHandler receives deep links;
            // appsFlyerEnabled is set only after init, start and the subscription.
            afInstance.init(aKey, ConversionLogger, this)
            afInstance.start(this)
            afInstance.subscribeForDeepLink(DeepLinkHandler(this, 18))

            AnalyticsTracker.appsFlyerEnabled = true
        }

        // Notification channels
        val channel = NotificationChannel(
            "runTracking",
            "Run Tracking",
            NotificationManager.IMPORTANCE_LOW
        )

        channel.enableVibration(false)
        channel.enableLights(false)

        val sessionPreviewChannel = NotificationChannel(
            "sessionAudio",
            "Session Player",
            NotificationManager.IMPORTANCE_LOW
        )

        sessionPreviewChannel.enableVibration(false)
        sessionPreviewChannel.enableLights(false)

        val mediaDownloadChannel = NotificationChannel(
            "mediaDownloadServiceNotificationChannel",
            "Downloads",
            NotificationManager.IMPORTANCE_LOW
        )

        mediaDownloadChannel.enableVibration(false)
        mediaDownloadChannel.enableLights(false)

        val manager = getSystemService(NotificationManager::class.java)
        val desiredNotificationChannels = arrayListOf(channel, sessionPreviewChannel, mediaDownloadChannel)
        manager?.createNotificationChannels(desiredNotificationChannels)

        // One Signal (Push Notifications & In-App Messages)
        val notificationClickListener = NotificationClickHandler(this)
        // Any exception from OneSignal setup is logged and startup continues without the click
        // listener.
        try {
            OneSignal.initWithContext(this, appId = getString(R.string.onesignal_app_id))

            OneSignal.Notifications.addClickListener(notificationClickListener)
        } catch (error: Exception) {
            AppLogHolder.error()
        }

        // Intercom
        try {
            // The launcher and in-app messages are hidden, so Intercom shows nothing by itself;
            // the bottom padding comes from a dimension resource.
            val appId = applicationContext.getString(R.string.intercom_app_id)
            val apiKey = applicationContext.getString(R.string.intercom_api_key)
            val intercomPadding = resources.getDimensionPixelSize(R.dimen.home_intercom_fab_padding)
            Intercom.initialize(this, apiKey, appId)
            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            Intercom.client().setBottomPadding(intercomPadding)
        } catch (error: Exception) {
            AppLogHolder.error()
        }

        // Android Text to Speech
        TtsManager.tts = TextToSpeech(this, TtsManager, "com.google.android.tts")

        // From here on every activity transition reaches the tracking callbacks above.
        registerActivityLifecycleCallbacks(this)

        // The observer receives helper, so this must follow its assignment.
        ProcessLifecycleOwner.get().lifecycle.addObserver(SessionLifecycleObserver(helper))

        val prefs = helper.prefsUtil as PrefsUtil
        // A missing key reads as true, so a fresh install takes the first-launch branch once,
        // after which the flag is stored as false.
        val firstAppLaunch = PrefsUtil.getPrefs("appPrefs").getBoolean("firstAppLaunch", true)

        if (firstAppLaunch) {
            val currentLocale = Locale.getDefault()
            // Country picks the default unit: locale en_US gives "US" and Imperial, while de_DE
            // gives "DE" and Metric; uppercasing with Locale.ENGLISH keeps the compare independent
            // of the device language.
            when (currentLocale.country.uppercase(Locale.ENGLISH)) {
                "US", "LR", "MM" -> PrefsUtil.setUnit(UnitMeasurementSystem.Imperial)
                else -> PrefsUtil.setUnit(UnitMeasurementSystem.Metric)
            }

            PrefsUtil.getPrefs("community").edit().putBoolean("showQuestionTip", true).apply()
            PrefsUtil.getPrefs("community").edit().putBoolean("showSearchTip", true).apply()
            PrefsUtil.getPrefs("appPrefs").edit().putBoolean("firstAppLaunch", false).apply()
        } else {
            // Returning launches skip the defaults and run the update check instead.
            prefs.checkAppUpdateRefresh()
        }

        loadDefaultCommunity(helper.communityManager)

        // A missing count reads as 0, so the first launch stores 1 and each later onCreate adds
        // one.
        val launchCount = PrefsUtil.getPrefs("appUsage").getInt("appLaunchCount", 0) + 1
        PrefsUtil.getPrefs("appUsage").edit().putInt("appLaunchCount", launchCount).apply()

        // Initialize the shared MediaSourceUtil with the DownloadCache
        MediaSourceUtil.init(helper.downloadCache)

        // Auto-login runs on the IO dispatcher and is not awaited, so onCreate returns before it
        // finishes.
        CoroutineScope(Dispatchers.IO).launch {
            helper.authUtil.attemptAutoLogin()
        }
    }

    /**
     * Reads the bundled default_community JSON, parses it with the manager's Moshi instance and
     * makes it the current community; a null parse leaves the current community unchanged, and any
     * exception is only logged.
     */
    private fun loadDefaultCommunity(communityManager: OGCommunityManager) {
        try {
            val resources = appContext.resources
            val inputStream = resources.openRawResource(R.raw.default_community)

            // use closes the stream even when reading fails.
            val communityJson = inputStream.bufferedReader().use { it.readText() }

            // Use Moshi to parse JSON string into OGCommunity object
            val adapter = communityManager.moshi.adapter(OGCommunity::class.java)
            val communityModel = adapter.fromJson(communityJson)

            communityModel?.let {
                CurrentCommunity.setCurrentCommunity(it)
            }
        } catch (ex: Exception) {
            AppLogHolder.error()
        }
    }
}
