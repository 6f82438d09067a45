/*
 * The token ids and blacklist flag feed ComputeTapAndPay on screen load; tapAndPayState is
 * nullable.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.util.tapandpay.VirtualCardData

data class CheckoutVirtualCard(
    val virtualCardTokenReferenceIds: List<String>,
    val isVirtualMarqetaBlacklisted: Boolean,
    val tapAndPayState: VirtualCardData?
)
