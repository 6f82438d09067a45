/*
 * Turns a failure in searched-replacement processing into a single error result for the view
 * model, first logging it with the order item, batch, delivery and replacement ids unless it is a
 * host lookup failure.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.log.LogValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.net.UnknownHostException

internal class ProcessSearchReplacementErrorHandler(
    private val vm: SelectReplacementOptionsVM,
    private val selectedItem: ISItem
) : Function<Throwable, ObservableSource<out SelectReplacementOptionsResult>> {

    override fun apply(t: Throwable): ObservableSource<out SelectReplacementOptionsResult> {
        // Network failures are not logged
        if (t !is UnknownHostException && t.cause !is UnknownHostException) {
            vm.errorLogger.log(
                orderItemId = vm.originalOrderItemId,
                batchId = vm.batchIdObj.value,
                deliveryId = vm.deliveryId,
                message = "In-store: Error processing searched replacement in scan options screen",
                throwable = t,
                values = *arrayOf(
                    LogValue("replacement_product_id", selectedItem.productId),
                    LogValue("replacement_item_id", selectedItem.id)
                )
            )
        }
        // Wrapping gives the error result the replacement-specific title and message, and the
        // stream continues with one item instead of terminating with the error.
        return Observable.just(vm.errorResult(SelectedReplacementException(t)))
    }
}
