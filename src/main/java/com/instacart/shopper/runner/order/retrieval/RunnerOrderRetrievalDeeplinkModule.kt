/*
 * Supplies the retrieval screen's deep link as an explicit intent with no extras. The activity
 * therefore falls back to batch id -1 and UNKNOWN support type.
 */
package com.instacart.shopper.runner.order.retrieval

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object RunnerOrderRetrievalDeeplinkModule {
    /**
     * Deeplink intent that launches [RunnerOrderRetrievalActivity].
     */
    @JvmStatic
    @ShopperDeepLink
    fun runnerOrderRetrieval(context: Context): Intent {
        return Intent(context, RunnerOrderRetrievalActivity::class.java)
    }
}
