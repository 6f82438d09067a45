/*
 * Results of order retrieval processing: a loaded screen, an error, a loading change, or an add-on
 * order sheet to show.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetDelegate

sealed class RunnerOrderRetrievalResult : MviResult() {
    data class ScreenLoad(
        val details: RunnerOrderRetrievalScreenDetails
    ): RunnerOrderRetrievalResult()

    data class Error(
        val throwable: Throwable?
    ) : RunnerOrderRetrievalResult()

    /**
     * Loading() defaults to true; pass false to end loading.
     */
    data class Loading(
        val isLoading: Boolean = true
    ) : RunnerOrderRetrievalResult()

    data class ShowSheet(
        val sheet: RunnerAddonOrderSheetDelegate
    ) : RunnerOrderRetrievalResult()
}
