/*
 * Reacts to taps in the report sheet by action code. Code 0 closes the sheet, and 1 to 4 make one
 * reason flag the only one set. Any higher code closes the sheet and hands the selected reason's
 * value to the sheet's callback.
 */
package life.ongo.android.app.fragments.community

import android.view.View
import life.ongo.android.app.models.local.community.CommunityReportReason

class ReportOptionClickListener(
    val sheet: CommunityReportSheet,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> sheet.dismiss()
            1 -> {
                // The reset comes first so a new choice replaces the previous one.
                sheet.resetReportOptions()
                sheet.reportOffensive.set(true)
            }
            2 -> {
                sheet.resetReportOptions()
                sheet.reportInappropriate.set(true)
            }
            3 -> {
                sheet.resetReportOptions()
                sheet.reportSpam.set(true)
            }
            4 -> {
                sheet.resetReportOptions()
                sheet.reportOther.set(true)
            }
            else -> {
                sheet.dismiss()
                sheet.callback?.onReasonChanged(
                    when (sheet.reportOffensive.get() == true) {
                        true -> CommunityReportReason.OFFENSIVE
                        else -> when (sheet.reportInappropriate.get() == true) {
                            true -> CommunityReportReason.INAPPROPRIATE
                            else -> when (sheet.reportSpam.get() == true) {
                                true -> CommunityReportReason.SPAM
                                else -> CommunityReportReason.OTHER
                            }
                        }
                    }.value
                )
            }
        }
    }
}
