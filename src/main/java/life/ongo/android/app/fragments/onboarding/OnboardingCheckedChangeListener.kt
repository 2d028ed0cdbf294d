/*
 * Sends a checked-state change to one of three fragment types, chosen by the constructor index.
 * The fragment is cast to the type that index expects, so a mismatched pair throws
 * ClassCastException. The first two cases only re-run form validation. The last stores the chosen
 * unit system in StrengthElementFragment's shared currentUnitSystem and refreshes the unit labels.
 */
package life.ongo.android.app.fragments.onboarding

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2CreateFragment
import life.ongo.android.app.fragments.session.activity.StrengthElementFragment

// index 0: create account form, 1: onboarding v2 create form, otherwise: unit system toggle
class OnboardingCheckedChangeListener(
    private val fragment: Fragment,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when (index) {
            0 -> {
                (fragment as OnboardingCreateAccountFragment).onInputChanged()
            }
            1 -> {
                (fragment as OnboardingV2CreateFragment).onInputChanged()
            }
            else -> {
                (fragment as StrengthElementFragment).run {
                    when {
                        // Unchecked selects Metric and checked selects Imperial. The shared field
                        // is written before the labels are refreshed with the same value.
                        !isChecked -> {
                            StrengthElementFragment.currentUnitSystem = UnitMeasurementSystem.Metric
                            updateUnitLabels(UnitMeasurementSystem.Metric)
                        }

                        else -> {
                            StrengthElementFragment.currentUnitSystem = UnitMeasurementSystem.Imperial
                            updateUnitLabels(UnitMeasurementSystem.Imperial)
                        }
                    }
                }
            }
        }
    }
}
