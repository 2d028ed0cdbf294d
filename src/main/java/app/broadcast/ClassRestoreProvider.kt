/*
 * Provides saved-state Bundles to a SavedStateRegistry in one of two modes chosen by kind. Kind 0
 * wraps an AppCompatActivity. Kind 1 wraps an initially empty string set and registers itself on
 * construction.
 */
package app.broadcast

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.appcompat.app.AppCompatActivity as DelegateHost

class ClassRestoreProvider private constructor(val kind : Int, val target : Any) :
    SavedStateRegistry.SavedStateProvider {

    constructor(savedState: DelegateHost)
            : this(0, savedState) {
    }


    /**
     * Kind 1 registers under the fixed key at once, so the registry can call saveState any time
     * afterwards.
     */
    constructor(registry: SavedStateRegistry) : this (1, LinkedHashSet<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when(kind) {
            // Kind 0 reads the activity's delegate but stores nothing, so the Bundle is always
            // empty.
            0 -> {
                val bundle = Bundle()
                val savedState = target as DelegateHost
                savedState.delegate
                return bundle
            }
            else -> {
                val bundle = Bundle()
                // Copies the set into an ArrayList, keeping its insertion order, because Bundle
                // stores string lists only as ArrayList.
                bundle.putStringArrayList(
                    "classes_to_restore",
                    ArrayList(target as Set<String>)
                )
                return bundle
            }
        }
    }
}
