/*
 * Immutable state for the receipt-check intro screen. Besides the loading flag, data and splash
 * spec, it works out whether the next button shows, and logs that choice once for each state
 * instance built.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.shopper.ids.compose.loading.LoadingSplashSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

data class ReceiptCheckIntroState(
        val isLoading: Boolean = false,
        val data: IntroData? = null,
        val splashLoadingSpec: LoadingSplashSpec? = null
) {
    /**
     * Runs at construction. Null data gives false without logging; otherwise the result is
     * allStepCompletedOrEmptyConfiguration.
     */
    val nextButtonVisible = data?.let {
        // Team-specific logger when the code owner is known, otherwise the default one
        val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
        // Needs teamTimberLoggers to hold an entry for a non-null team, since the !! throws when
        // the lookup returns null.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        val areAllChecked = it.allStepCompletedOrEmptyConfiguration
        logger.d("receipt intro check: next button visibility state: $areAllChecked")
        areAllChecked
    } ?: false

}
