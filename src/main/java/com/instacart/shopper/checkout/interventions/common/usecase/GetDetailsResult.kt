/*
 * Outcome of one mapped response: rendered model, or skipped without display.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

sealed class GetDetailsResult {
    data class Success(val data: CheckoutInterventionsServiceModel) : GetDetailsResult()
    data object Skipped : GetDetailsResult()
}
