/*
 * Resolves which checkout instruction type to switch to and tracks an analytics event describing
 * the choice. It then emits one SwitchCheckoutInstructions result carrying the type and whether
 * the choice came from the selection sheet.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.analytics.AnalyticsEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SwitchCheckoutInstructionsResultFunction(
    private val switchInstructions: CheckoutIntroEvent.SwitchCheckoutInstructions,
    private val vm: CheckoutIntroVM,
) : Function<IntroData, Observable<CheckoutIntroResult>> {
    override fun apply(introData: IntroData): Observable<CheckoutIntroResult> {

        // meta supplies the warehouse and location ids attached to each analytics event below.
        val shopperInstructions = introData.meta
        val fromSheet = switchInstructions.fromSheet
        // An explicit type from the event wins, and a null type means toggle, so the current
        // type's switch() is used. For example, the sheet buttons always pass SELF or CASHIER, so
        // no toggle happens there.
        val checkoutInstructionType = switchInstructions.type ?: introData.checkoutInstructionType.switch()

        // An UNKNOWN type skips every analytics event but still produces the result below.
        if (checkoutInstructionType != CheckoutInstructionType.UNKNOWN) {
            if (!fromSheet) {
                // Switched outside the selection sheet: log the type change
                vm.analytics.track(AnalyticsEvent(
                    event = "batch.checkout.checkout_type_changed",
                    properties = mapOf(
                        "batch_id" to vm.batchId.value,
                        "warehouse_id" to shopperInstructions.warehouseId,
                        "warehouse_location_id" to shopperInstructions.warehouseLocationId,
                        "new_checkout_type" to checkoutInstructionType.key
                    )
                ))
            } else if (checkoutInstructionType == CheckoutInstructionType.SELF) {
                // Choices made from the sheet get one event per type, without the new-type
                // property. Any other type coming from the sheet logs nothing.
                vm.analytics.track(AnalyticsEvent(
                    event = "batch.checkout.self_checkout_selected",
                    properties = mapOf(
                        "batch_id" to vm.batchId.value,
                        "warehouse_id" to shopperInstructions.warehouseId,
                        "warehouse_location_id" to shopperInstructions.warehouseLocationId
                    )
                ))
            } else if (checkoutInstructionType == CheckoutInstructionType.CASHIER) {
                vm.analytics.track(AnalyticsEvent(
                    event = "batch.checkout.cashier_checkout_selected",
                    properties = mapOf(
                        "batch_id" to vm.batchId.value,
                        "warehouse_id" to shopperInstructions.warehouseId,
                        "warehouse_location_id" to shopperInstructions.warehouseLocationId
                    )
                ))
            }
        }

        // Exactly one result is emitted per call, whether or not anything was tracked.
        return Observable.just(
            CheckoutIntroResult.SwitchCheckoutInstructions(
                checkoutInstructionType = checkoutInstructionType,
                fromSheet = fromSheet
            )
        )
    }
}
