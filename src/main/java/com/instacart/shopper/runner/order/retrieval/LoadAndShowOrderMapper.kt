/*
 * Maps loaded addon order data to a ShowSheet result, and maps a failed load to an Error result.
 * The mapper builds a RunnerAddonOrderSheetSpec whose decline and accept lambdas hold the view
 * model and call its processInput. This means the sheet keeps a reference to the VM for as long as
 * it lives. The error handler keeps no state, so one shared object serves every load.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetData
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetDelegate
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import io.reactivex.rxjava3.functions.Function

/**
 * Turns loaded addon order details into the sheet; accepting or declining goes back through the
 * view model as events.
 */
class LoadAndShowOrderMapper(
    private val vm: RunnerOrderRetrievalVM
) : Function<RunnerAddonOrderSheetData, RunnerOrderRetrievalResult> {
    override fun apply(data: RunnerAddonOrderSheetData): RunnerOrderRetrievalResult {
        // orderInfoList keeps only the RichTextSpec entries; elements of any other type are
        // dropped, and an empty list stays empty.
        val spec = RunnerAddonOrderSheetSpec(
            timerData = data.timerData,
            titleText = data.titleText,
            orderInfoList = data.orderInfoList.filterIsInstance<RichTextSpec>(),
            declineText = data.declineText,
            acceptText = data.acceptText,
            onDecline = { vm.processInput(RunnerOrderRetrievalEvent.DeclineOrder(data.declineOrder)) },
            onAccept = { vm.processInput(RunnerOrderRetrievalEvent.AcceptOrder(data.acceptOrder)) }
        )
        // The delegate's time comes from trueTime.safeNow() at the moment this mapping runs.
        return RunnerOrderRetrievalResult.ShowSheet(
            RunnerAddonOrderSheetDelegate(spec, vm.sheetDelegateFactory.trueTime.safeNow().time)
        )
    }
}

/**
 * A failed addon order load shows the error instead of ending the push stream.
 */
object LoadAndShowOrderErrorHandler :
    Function<Throwable, io.reactivex.rxjava3.core.Observable<RunnerOrderRetrievalResult>> {
    /**
     * The Observable emits one item; updateStateWithResult turns it into an error spec.
     */
    override fun apply(t: Throwable): io.reactivex.rxjava3.core.Observable<RunnerOrderRetrievalResult> =
        io.reactivex.rxjava3.core.Observable.just(RunnerOrderRetrievalResult.Error(t))
}
