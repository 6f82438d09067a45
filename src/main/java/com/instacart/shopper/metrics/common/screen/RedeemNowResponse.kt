/*
 * Result of a redeem-now action: whether to reload, plus an optional toast.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

data class RedeemNowResponse(
    val shouldReload: Boolean,
    val toast: ToastEffectSpec?,
)
