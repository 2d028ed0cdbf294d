/*
 * Describes one drawer menu row: an optional icon, a name and an optional checked state.
 */
package com.telvora.android.ui.dialog

import androidx.annotation.DrawableRes

data class OGDrawerAction(@DrawableRes val resId: Int? = null, val name: String, val checked: Boolean? = null)
