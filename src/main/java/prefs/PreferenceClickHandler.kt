package prefs

import androidx.preference.Preference

/** A preference's click handler: the settings screens' listeners implement it. */
interface PreferenceClickHandler : Preference.OnPreferenceClickListener
