/*
 * Pairs the handoff screen's list of cards with an optional sheet delegate.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class Content(
    val handoffCards: List<HandoffCardSpec>,
    val sheetDelegate: SheetDelegate?,
)
