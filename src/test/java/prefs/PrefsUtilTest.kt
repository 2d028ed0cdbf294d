package prefs

import com.telvora.core.unit_system.UnitMeasurementSystem
import java.net.InetAddress
import java.net.ServerSocket
import life.ongo.android.app.utils.UnitConversionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsUtilTest {

    @After
    fun restoreTheDefaultUnitSystem() {
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
    }

    @Test
    fun theStoredUnitSystemIsRestoredOnTheNextStart() {
        // First launch in the US: OGApplication stores imperial.
        PrefsUtil.setUnit(UnitMeasurementSystem.Imperial)
        // A new process starts with the default, then the DI graph builds the prefs.
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        PrefsUtil()

        assertEquals(UnitMeasurementSystem.Imperial, UnitConversionUtil.currentSystem)
    }

    @Test
    fun theApiUrlIsTheEndpointStoredInTheEncryptedAppPrefs() {
        val loopback = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use {
            "http://${it.inetAddress.hostAddress}:${it.localPort}"
        }
        // As the endpoint switch on the onboarding landing screen stores it.
        PrefsUtil.getEncryptedPrefs("appPrefs").edit().putString("endpoint", loopback).commit()

        assertEquals(loopback, PrefsUtil().getApiUrl())
    }
}
