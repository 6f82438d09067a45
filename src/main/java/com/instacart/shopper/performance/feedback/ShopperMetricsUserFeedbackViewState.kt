/*
 * Holds the screen's render state. The defaults start loading, with no sections and no error.
 */
package com.instacart.shopper.performance.feedback

import com.instacart.shopper.performance.view.ShopperMetricsSection

data class ShopperMetricsUserFeedbackViewState(
        val isLoading: Boolean = true,
        val hasError: Boolean = false,
        val sections: List<ShopperMetricsSection> = emptyList()
)
