package life.ongo.android.app.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.PaymentManager

class PaymentViewModel(private val paymentManager: PaymentManager) : ViewModel() {

    fun startPurchaseFlow(activity: Activity, plan: SkuDetails) {
        // Runs in viewModelScope, so the purchase call is cancelled if this ViewModel is cleared
        // first.
        viewModelScope.launch {
            paymentManager.launchPurchaseFlow(activity, plan)
        }
    }

}
