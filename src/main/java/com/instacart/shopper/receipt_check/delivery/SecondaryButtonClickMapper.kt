/*
 * Handles the secondary button click by taking one view state, logging analytics for it, dropping
 * it if it has no data, and mapping it to results.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SecondaryButtonClickMapper(
    private val vm: ReceiptCheckVM
): Function<ReceiptCheckEvent.ActionButtonClick, ObservableSource<out ReceiptCheckResult>> {
    override fun apply(it: ReceiptCheckEvent.ActionButtonClick): ObservableSource<out ReceiptCheckResult> {
        return vm.viewState
            .take(1)
            .doOnNext(SecondaryButtonAnalyticsConsumer(vm))
            .filter(SecondaryButtonDataFilter)
            .flatMap(SecondaryButtonFlatMapper(vm))
    }
}
