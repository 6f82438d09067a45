/*
 * Holds the screen's optional sheet and error, both null by default.
 */
package com.instacart.shopper.delivery.returns.to.hub

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class ReturnToHubState(
    val sheetDelegate: SheetDelegate? = null,
    val throwable: Throwable? = null,
)
