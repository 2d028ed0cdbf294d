/*
 * Binds one account setup option into a recycler row: it shows the option's title and checked
 * state, and reports the option's value to the shared callback when either the radio button or the
 * row button is tapped.
 */
package life.ongo.android.app.adapters.account_setup

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_app.R
import life.ongo.android.app.models.local.onboarding.AccountSetupOption

class AccountSetupOptionViewHolder(
    val rootView: View,
    val listener: AccountSetupCallback
) : RecyclerView.ViewHolder(rootView) {

    fun bind(accountSetupOption: AccountSetupOption) {

        val title = rootView.findViewById(R.id.accountSetupOptionTitle) as TextView
        val radioButton =
            rootView.findViewById(R.id.accountSetupOptionRadioButton) as RadioButton
        val optionButton =
            rootView.findViewById(R.id.accountSetupOptionButton) as View

        title.text = accountSetupOption.title
        radioButton.isChecked = accountSetupOption.checked

        // The lambda ignores the tapped view and passes only the option's value; both listeners
        // below wrap this same lambda.
        val clickListener: (View) -> Unit = { _ ->
            listener.onFieldChanged(accountSetupOption.value)
        }
        radioButton.setOnClickListener(SwitchingClickListener(clickListener, 0))
        optionButton.setOnClickListener(SwitchingClickListener(clickListener, 1))
    }
}
