/*
 * Sends one in-store analytics action that describes the first validation result together with the
 * entered quantity and weight. It then re-emits the full result list unchanged. The list is
 * emitted only after tracking completes, so a tracking failure replaces the list with an error.
 * The quantity is converted to Double to fit the tracking field.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import com.instacart.shopper.analytics.structured.StructuredQuantifyValidationDetails
import com.instacart.shopper.picking.validations.ValidationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LegacyValidationsTracking(
    private val vm: ItemQuantifyVM,
    private val inputQuantity: Int,
    private val inputWeight: Double
) : Function<List<ValidationResult>, Observable<List<ValidationResult>>> {
    override fun apply(t: List<ValidationResult>): Observable<List<ValidationResult>> {
        // Only the first result is tracked. An empty list skips tracking and completes
        // immediately, so the empty list still passes through.
        val trackingCompletable = t.firstOrNull()?.let { validation ->
            vm.inStoreAnalytics.trackAction(
                InStoreAction.ITEM_QUANTIFY_VALIDATION,
                StructuredInStoreProperties(
                    quantifyValidationDetails = StructuredQuantifyValidationDetails(
                        quantifyValidationType = validation.validationType.trackingEventName,
                        quantifyThresholdType = validation.boundType.trackingName,
                        quantifyThreshold = validation.threshold,
                        quantifyInput = inputQuantity.toDouble(),
                        weightInput = inputWeight,
                        quantifyValidationBlocking = validation.isError
                    )
                ),
                vm.orderItemId
            )
        } ?: Completable.complete()

        return trackingCompletable.andThen(Observable.just(t))
    }
}
