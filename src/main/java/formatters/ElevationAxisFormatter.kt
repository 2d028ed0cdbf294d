package formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import life.ongo.android.app.utils.UnitConversionUtil

/**
 * Labels the run elevation chart's x axis, whose values are seconds elapsed since the run's first point,
 * as a duration: 75 gives "01:15".
 */
class ElevationAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = UnitConversionUtil.formatDuration((value * 1000).toLong())
}
