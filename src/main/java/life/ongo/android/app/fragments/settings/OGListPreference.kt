/*
 * Replaces the list preference's default picker with a DrawerMenuActionDialog. Each entry value
 * becomes one drawer action, labelled with the value itself, and the action equal to the stored
 * value gets true as its third argument.
 */
package life.ongo.android.app.fragments.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction
import logging.AppLogHolder

class OGListPreference : ListPreference {
    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context,
            attrs, defStyleAttr, defStyleRes)

    override fun onClick() {
        val errorReporter = AppLogHolder.errorReporter
        errorReporter.log()
        errorReporter.report()

        val actions = entryValues
                .map { entryValue ->
                    OGDrawerAction(null, entryValue.toString(), entryValue == value)
                }

        // The chosen index is stored only when callChangeListener accepts it. A listener returning
        // false leaves the value as it was.
        DrawerMenuActionDialog(context, actions, null) { index ->
            if (callChangeListener(entryValues[index].toString())) {
                entryValues?.let {
                    value = it[index].toString()
                }
            }
        }.show()
    }
}
