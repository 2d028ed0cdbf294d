package app.activitylog

/**
 * Told when a checklist row's checkbox is tapped: the row's position and whether it is now checked.
 */
interface ItemCheckListener {
    fun onItemChecked(position: Int, value: Boolean)
}
