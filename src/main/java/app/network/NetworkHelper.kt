package app.network

import com.telvora.core.unit_system.UnitMeasurementSystem

import life.ongo.android.app.utils.UnitConversionUtil

import java.text.DecimalFormat

/**
 * The app's unit formatter: shows a length in meters or a weight in kilograms in a measurement
 * system's units (whole numbers, with the unit after them when asked). R8 merged library internals
 * into this class (Glide's connectivity monitor, Gson's constructor lookup, and others); they stand
 * apart in NetworkHelperLibraryKinds.kt.
 */
class NetworkHelper {
    @JvmField
    var type = 0

    @JvmField
    var state: Any? = null

    @JvmField
    var flag = false

    @JvmField
    var value: Any? = null

    constructor(measurementSystem: UnitMeasurementSystem, catchUp: Boolean) {
        type = 10
        this.state = measurementSystem
        this.flag = catchUp
        // The "#" pattern prints whole numbers only, and values are rounded with Math.rint first.
        value = DecimalFormat("#")
    }

    // Bit 1 of [mask] selects the default system, bit 2 enables the unit suffix.
    constructor(measurementSystem: UnitMeasurementSystem?, mask: Int) : this(
        if ((mask and 1) != 0) UnitConversionUtil.currentSystem else measurementSystem!!,
        (mask and 2) != 0,
    )

    /** The current measurement system, with the unit after the number. */
    constructor() : this(null, 3)

    fun formatLength(meters: Double): String {
        val formatted = when (state as UnitMeasurementSystem) {
            // Math.rint rounds halves to even. For example, 1.0 m gives about 39.37 and prints
            // "39", and 1.234 m metric gives 123.4 and prints "123".
            UnitMeasurementSystem.Imperial -> (value as DecimalFormat).format(Math.rint(meters / 0.025399999187200026))
            UnitMeasurementSystem.Metric -> (value as DecimalFormat).format(Math.rint(meters * 100))
        }

        val unit = when (state as UnitMeasurementSystem) {
            UnitMeasurementSystem.Imperial -> "in"
            UnitMeasurementSystem.Metric -> "cm"
        }

        val result = StringBuilder(formatted)
        // The unit is appended only when the suffix flag is set, for example "39 in".
        if (flag) result.append(" $unit")
        return result.toString()
    }

    fun formatWeight(kilograms: Double): String {
        val formatted = when (state as UnitMeasurementSystem) {
            // For example, 10 kg gives 22.04623 and prints "22" as imperial, or "10" as metric.
            UnitMeasurementSystem.Imperial -> (value as DecimalFormat).format(Math.rint(kilograms * 2.204623))
            UnitMeasurementSystem.Metric -> (value as DecimalFormat).format(Math.rint(kilograms))
        }

        val unit = when (state as UnitMeasurementSystem) {
            UnitMeasurementSystem.Imperial -> "lbs"
            UnitMeasurementSystem.Metric -> "kg"
        }

        val result = StringBuilder(formatted)
        if (flag) result.append(" $unit")
        return result.toString()
    }
}
