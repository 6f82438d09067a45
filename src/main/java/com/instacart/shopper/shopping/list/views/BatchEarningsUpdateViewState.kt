/*
 * Input for BatchEarningsUpdateSheet: earnings are Long amounts formatted by CurrencyUtil, and a
 * blank heavyPay hides its row.
 */
package com.instacart.shopper.shopping.list.views

data class BatchEarningsUpdateViewState(
    val title: String,
    val subtitle: String,
    val totalEstimatedEarnings: Long,
    val instacartEarnings: Long,
    val tipEarnings: Long,
    val itemCount: Int,
    val unitCount: Int,
    val heavyPay: String,
)
