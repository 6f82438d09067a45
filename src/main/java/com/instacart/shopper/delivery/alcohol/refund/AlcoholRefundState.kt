/*
 * Screen state: rows and footer set by ScreenLoad, input data that ContactCare reads, a flag set
 * after ContactCare, and the last error.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class AlcoholRefundState(
    val items: List<RefundAlcoholRowData> = emptyList(),
    val buttonFooterText: TextSpec = ValueText(""),
    val alcoholRefundData: AlcoholRefundData? = null,
    val helpSessionStarted: Boolean = false,
    val throwable: Throwable? = null,
)
