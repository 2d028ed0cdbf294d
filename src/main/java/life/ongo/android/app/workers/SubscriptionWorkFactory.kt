/*
 * Packages a completed billing purchase into a one-time WorkManager request for
 * OGProcessSubscriptionWorker, held until the network is connected. Only strings cross into the
 * work input.
 */
package life.ongo.android.app.workers

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

object SubscriptionWorkFactory {
    fun createSubscriptionRequest(
        purchase: Purchase,
        skuDetails: SkuDetails,
    ): OneTimeWorkRequest {
        // The purchase's original JSON and its signature are copied as raw strings, because work
        // Data cannot carry Purchase or SkuDetails objects.
        val purchaseJson = purchase.originalJson
        val purchaseSignature = purchase.signature
        val skuDetailsJson = skuDetails.originalJson
        // The SkuDetails JSON is stored under the key skuDetails, without the Json suffix the
        // other keys use, so the reader must use that exact name.
        val inputData = workDataOf(
            "purchaseJson" to purchaseJson,
            "purchaseSignature" to purchaseSignature,
            "skuDetails" to skuDetailsJson
        )
        val constraints =
            Constraints(requiredNetworkType = NetworkType.CONNECTED)
        return OneTimeWorkRequestBuilder<OGProcessSubscriptionWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
    }
}
