/*
 * Builds the screen load stream. It reads the receipt check meta once, resolves the batch and RPC
 * data, and then produces the results for the screen.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ScreenLoadMapper(
    private val vm: ReceiptCheckVM,
) : Function<ReceiptCheckEvent.ScreenLoad, ObservableSource<ReceiptCheckResult>> {

    override fun apply(load: ReceiptCheckEvent.ScreenLoad): ObservableSource<ReceiptCheckResult> {
        // Loading is emitted first. Any later error is replaced by one Error effect, after which
        // the stream completes. switchMap drops an older load when newer batch data arrives.
        return vm.omega._helper
            .meta(OmegaStateReceiptCheck.MetaReceiptCheck::class)
            .firstElement()
            .onErrorResumeWith(Maybe.empty()) // Falls back to empty when reading meta fails
            .toOptionalSingle()
            .flatMapObservable(ScreenLoadBatchMapper(vm))
            .switchMap(ScreenLoadRpcMapper(vm, load))
            .startWithItem(ReceiptCheckResult.Loading())
            .onErrorReturn(ScreenLoadErrorMapper)
    }
}
