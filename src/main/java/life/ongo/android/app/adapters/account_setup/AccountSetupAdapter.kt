package life.ongo.android.app.adapters.account_setup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.onboarding.AccountSetupOption

/**
 * The options of an account-setup step (experience levels or goals), one row each; a row tapped
 * reports its option's value to [listener].
 */
class AccountSetupAdapter(
    private val options: List<AccountSetupOption>,
    private val listener: AccountSetupCallback
) : RecyclerView.Adapter<AccountSetupOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountSetupOptionViewHolder =
        AccountSetupOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_account_setup_option, parent, false),
            listener
        )

    override fun onBindViewHolder(holder: AccountSetupOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size
}
