/*
 * Passes the chosen action id to the caller's listener, then dismisses the dialog; with no
 * listener it does nothing.
 */
package com.telvora.android.ui.dialog

internal class DrawerMenuActionDialogListener(
    private val listener: ((Int) -> Unit)?,
    private val dialog: DrawerMenuActionDialog
) : (Int) -> Unit {

    override fun invoke(actionId: Int) {
        listener?.let {
            it(actionId)
            dialog.dismiss()
        }
    }
}
