/*
 * Adds static, Java-callable extension getters and setters for a Location's bearing, speed and
 * vertical accuracy, mapped onto the platform's own accuracy properties. It also adds methods that
 * clear the matching flags. Each clear method reads a byte through q.c0(), ANDs it with the
 * inverse of a mask specific to that accuracy, and writes it back, so only that mask's bits
 * change.
 */
package location

import android.location.Location
import kotlin.jvm.internal.q

object LocationAccuracy
{
    /**
     * Getters are used to pull the desired extra value from the location object
     */
    @JvmStatic
    val Location.bearingAccuracy: Float
        get() = bearingAccuracyDegrees

    @JvmStatic
    val Location.speedAccuracy: Float
        get() = speedAccuracyMetersPerSecond

    @JvmStatic
    val Location.verticalAccuracy: Float
        get() = verticalAccuracyMeters

    /**
     * Setters are used to store specific extras into the location object
     */
    @JvmStatic
    fun Location.setBearingAccuracy(value: Float) {
        // Setting a value through the platform setter also marks that accuracy as present on the
        // Location.
        bearingAccuracyDegrees = value
    }

    @JvmStatic
    fun Location.setSpeedAccuracy(value: Float) {
        speedAccuracyMetersPerSecond = value
    }

    @JvmStatic
    fun Location.setVerticalAccuracy(value: Float) {
        verticalAccuracyMeters = value
    }

    /**
     * Whether the location carries a value for the given accuracy.
     */
    @JvmStatic
    fun Location.isBearingAccuracySupported(): Boolean {
        return hasBearingAccuracy()
    }

    @JvmStatic
    fun Location.isSpeedAccuracySupported(): Boolean {
        return hasSpeedAccuracy()
    }

    @JvmStatic
    fun Location.isVerticalAccuracySupported(): Boolean {
        return hasVerticalAccuracy()
    }

    /**
     * Clear the flag of the given accuracy in the location's fields mask, through reflection.
     */
    @JvmStatic
    fun Location.clearBearingAccuracyFlag()
    {
        try {
            // Example: a stored byte 0x0F and a mask of 0x04 give 0x0F and 0xFB = 0x0B; converting
            // back from Int to Byte keeps the low eight bits.
            val fieldsMask = (q.c0().getByte(this).toInt() and q.d0().inv()).toByte()
            q.c0().setByte(this, fieldsMask)
        } catch (e: NoSuchFieldException) {
            // Checked reflection exceptions are rethrown as the matching linkage errors, with the
            // original exception as the cause, so callers need no catch.
            val error = NoSuchFieldError()
            error.initCause(e)
            throw error
        } catch (e: IllegalAccessException) {
            val error = IllegalAccessError()
            error.initCause(e)
            throw error
        }
    }
    @JvmStatic
    fun Location.clearSpeedAccuracyFlag() {
        try {
            // This is the same read, mask and write as the bearing variant, but it uses the mask
            // from q.e0().
            val fieldsMask = (q.c0().getByte(this).toInt() and q.e0().inv()).toByte()
            q.c0().setByte(this, fieldsMask)
        } catch (e: NoSuchFieldException) {
            val error = NoSuchFieldError()
            error.initCause(e)
            throw error
        } catch (e: IllegalAccessException) {
            val error = IllegalAccessError()
            error.initCause(e)
            throw error
        }
    }
    @JvmStatic
    fun Location.clearVerticalAccuracyFlag() {
        try {
            val fieldsMask = (q.c0().getByte(this).toInt() and q.f0().inv()).toByte()
            q.c0().setByte(this, fieldsMask)
        } catch (e: NoSuchFieldException) {
            val error = NoSuchFieldError()
            error.initCause(e)
            throw error
        } catch (e: IllegalAccessException) {
            val error = IllegalAccessError()
            error.initCause(e)
            throw error
        }
    }
}
