/*
 * Builds view models from a fixed integer code: 0 gives a SessionViewModel and any other value a
 * t_2, cast unchecked to the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.t_2

class ViewModelFactory(val type: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (type) {
            0 -> SessionViewModel()
            else -> t_2()
        } as T
    }
}
