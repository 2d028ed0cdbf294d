package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.PackageInfoCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.telvora.core.unit_system.UnitMeasurementSystem
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.utils.UnitConversionUtil

/**
 * The app's named preference files ("appPrefs", "appUsage", "auth", "community", "sync"), plain
 * and encrypted, and the values kept in them. Built with no arguments wherever it is needed, and
 * injected by the DI graph; the companion serves the static calls.
 */
class PrefsUtil {

    init {
        // The unit chosen on first launch or in the unit settings is restored on every start.
        getPrefs("appPrefs").getString("unitSystem", null)?.let {
            UnitConversionUtil.currentSystem = UnitMeasurementSystem.valueOf(it)
        }
    }

    /**
     * The last applied migration step, stored as "migrationVersion" in "appPrefs".
     */
    val schemaVersion = IntPref("appPrefs", "migrationVersion")

    /**
     * Prefixes the stored sync tokens; a new stamp from checkAppUpdateRefresh makes the next sync
     * start again from token "0".
     */
    val date: String
        get() = getPrefs("sync").getString("refreshDate", "") ?: ""

    /**
     * Null until the first session completion is counted.
     */
    var totalSessions: Int?
        get() = getPrefs("appUsage").let { if (it.contains("totalSessions")) it.getInt("totalSessions", 0) else null }
        set(value) {
            getPrefs("appUsage").edit().putInt("totalSessions", value ?: 0).apply()
        }

    var userAppRating: Int
        get() = getPrefs("appUsage").getInt("userAppRating", 0)
        set(value) {
            getPrefs("appUsage").edit().putInt("userAppRating", value).apply()
        }

    var neverShowRatingsPrompt: Boolean
        get() = getPrefs("appUsage").getBoolean("neverShowRatingsPrompt", false)
        set(value) {
            getPrefs("appUsage").edit().putBoolean("neverShowRatingsPrompt", value).apply()
        }

    /**
     * The same stored time ReviewPromptManager reads; the epoch until a first request is saved.
     */
    var ratingsPromptLastAsked: ZonedDateTime
        get() {
            val stored = getPrefs("appUsage").getString("lastReviewRequestTimestamp", "") ?: ""
            return if (stored == "") ZonedDateTime.ofInstant(Instant.EPOCH, ZoneId.systemDefault())
            else UnitConversionUtil.parseDateTime(stored)
        }
        set(value) = saveLastReviewRequest(value)

    fun getPreferences(name: String): SharedPreferences = getPrefs(name)

    /** The unit system distances and paces are shown in (the unit settings choose it). */
    fun currentUnitSystem(): UnitMeasurementSystem = UnitConversionUtil.currentSystem

    fun saveLastReviewRequest(time: ZonedDateTime) {
        getPrefs("appUsage").edit().putString("lastReviewRequestTimestamp", UnitConversionUtil.toIsoString(time)).apply()
    }

    /**
     * Counts a community post or comment towards the review prompt.
     */
    fun setCommunityPostComment() {
        val prefs = getPrefs("appUsage")
        prefs.edit().putInt("communityPostsCount", prefs.getInt("communityPostsCount", 0) + 1).apply()
    }

    /** A new community post or question counts as setCommunityPostComment does. */
    fun recordCommunityPost() = setCommunityPostComment()

    /**
     * Ids of community entities the user hid or reported; the feeds leave them out.
     */
    fun getHiddenObjectIds(): Set<String> =
        getPrefs("community").getStringSet("hiddenObjectIds", null)?.toSet() ?: emptySet()

    fun addHiddenObjectId(id: String) {
        getPrefs("community").edit().putStringSet("hiddenObjectIds", getHiddenObjectIds() + id).apply()
    }

    /**
     * Every value goes to the encrypted "auth" prefs, which auto-login, the API interceptor, the
     * sync and the session progress read (getPrefs("auth") is that file) and logout clears. A null
     * value removes the stored one.
     */
    fun saveCredentials(email: String?, password: String?, token: String?, userId: String) {
        getEncryptedPrefs("auth").edit()
            .putString("email", email)
            .putString("password", password)
            .putString("token", token)
            .putString("userId", userId)
            .apply()
    }

    /**
     * On a launch after an app update (a new version code), stamps a new sync date, so the next
     * sync fetches everything again. The first check only records the version.
     */
    fun checkAppUpdateRefresh() {
        val context = appContext()
        val version = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        val appPrefs = getPrefs("appPrefs")
        if (appPrefs.contains("appVersion") && appPrefs.getLong("appVersion", 0) != version) {
            getPrefs("sync").edit().putString("refreshDate", UnitConversionUtil.toIsoString(ZonedDateTime.now())).apply()
        }
        appPrefs.edit().putLong("appVersion", version).apply()
    }

    /**
     * The API endpoint: the encrypted "appPrefs" value "endpoint" (set by the endpoint switch on
     * the onboarding landing screen), else production.
     */
    fun getApiUrl(): String = getEncryptedPrefs("appPrefs").getString("endpoint", null) ?: "https://api.app-prod.example"

    /**
     * An Int stored under key in the named prefs; 0 until set.
     */
    class IntPref(private val name: String, private val key: String) {
        fun get(): Int = getPrefs(name).getInt(key, 0)

        fun set(value: Int) {
            getPrefs(name).edit().putInt(key, value).apply()
        }
    }

    companion object {
        /** The named prefs; the credentials ("auth") are kept only in the encrypted file. */
        fun getPrefs(name: String): SharedPreferences =
            if (name == "auth") getEncryptedPrefs(name) else appContext().getSharedPreferences(name, Context.MODE_PRIVATE)

        /**
         * Keys and values encrypted with a key from the Android Keystore, built the way
         * OGFileUtil builds the key for its encrypted files. Kept in the file "<name>_encrypted".
         */
        fun getEncryptedPrefs(name: String): SharedPreferences {
            val context = appContext()
            val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            return EncryptedSharedPreferences.create(
                context,
                name + "_encrypted",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        /**
         * Stores the unit system in "appPrefs" and applies it at once.
         */
        fun setUnit(system: UnitMeasurementSystem) {
            getPrefs("appPrefs").edit().putString("unitSystem", system.name).apply()
            UnitConversionUtil.currentSystem = system
        }

        /**
         * The application context, read from the process's ActivityThread: OGApplication's
         * companion (appContext) cannot be reached until the DI graph it builds compiles.
         */
        private fun appContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
