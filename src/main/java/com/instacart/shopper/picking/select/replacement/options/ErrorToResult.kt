/*
 * Turns a failure from processing a scanned replacement into the view model's error result,
 * logging it with the scanned barcode unless it is an unknown-host failure.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.log.LogValue
import com.instacart.shopper.scan.ScanResult

import io.reactivex.rxjava3.functions.Function

import java.net.UnknownHostException

internal class ErrorToResult(
    private val vm: SelectReplacementOptionsVM,
    private val scanResult: ScanResult.BarcodeDetected
) : Function<Throwable, SelectReplacementOptionsResult> {
    override fun apply(t: Throwable): SelectReplacementOptionsResult {
        // Only the throwable and its direct cause are checked, so an UnknownHostException nested
        // two levels deep is still logged.
        when {
            // unknown host errors are not logged
            t is UnknownHostException || t.cause is UnknownHostException -> {}
            else -> {
                vm.errorLogger.log(
                    orderItemId = vm.originalOrderItemId,
                    batchId = vm.batchIdObj.value,
                    deliveryId = vm.deliveryId,
                    message = "In-store: Error processing scanned replacement in scan options screen",
                    throwable = t,
                    values = *arrayOf(LogValue(key = "barcode", value = scanResult.barcode.barcode))
                )
            }
        }

        // Both branches reach this return, so every error, logged or not, becomes an error result
        // wrapped in SelectedReplacementException.
        return vm.errorResult(SelectedReplacementException(t))
    }
}
