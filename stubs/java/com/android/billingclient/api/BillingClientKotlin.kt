// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx; not served here). Without a Play Store
// there are no purchases and no products, and every call answers BILLING_UNAVAILABLE.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingClient.UNAVAILABLE, emptyList())

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingClient.UNAVAILABLE, null)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    BillingClient.UNAVAILABLE
