/*
 * Reports quantify validation results to in-store analytics and then passes the full result list
 * on unchanged. Only the first result is described in the event, along with the entered quantity
 * as a double and the entered weight. An empty list is returned at once with no event.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import com.instacart.shopper.analytics.structured.StructuredQuantifyValidationDetails
import com.instacart.shopper.picking.validations.ValidationResult

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ValidationTrackingStep(
    private val vm: ItemQuantifyVM,
    private val inputQuantity: Int,
    private val inputWeight: Double
) : Function<List<ValidationResult>, Single<List<ValidationResult>>> {

  override fun apply(results: List<ValidationResult>): Single<List<ValidationResult>> {
    // Result order matters, since only the first result's type, bound, threshold and blocking flag
    // are reported.
    val firstResult = results.firstOrNull() ?: return Single.just(results)
    // toSingleDefault emits the original list only after tracking completes, so a tracking error
    // fails the Single and the results are not delivered.
    return vm.inStoreAnalytics.trackAction(
        inStoreAction = InStoreAction.ITEM_QUANTIFY_VALIDATION,
        inStoreProperties = StructuredInStoreProperties(
            quantifyValidationDetails = StructuredQuantifyValidationDetails(
                quantifyValidationType = firstResult.validationType.trackingEventName,
                quantifyThresholdType = firstResult.boundType.trackingName,
                quantifyThreshold = firstResult.threshold,
                quantifyInput = inputQuantity.toDouble(),
                weightInput = inputWeight,
                quantifyValidationBlocking = firstResult.isError
            )
        ),
        orderItemId = vm.orderItemId
    ).toSingleDefault(results)
  }
}
