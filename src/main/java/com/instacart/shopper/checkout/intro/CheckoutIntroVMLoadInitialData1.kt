/*
 * Produces the first IntroData snapshot before any tracking-card or completion lookups have run,
 * so those two collections start as an empty set and an empty map. Deliveries are ordered by batch
 * rank, an instruction type is chosen from the response, and instructions are built assuming no
 * tracking card.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.checkout.state.rpc.hasDynamicPins
import com.instacart.shopper.checkout.state.rpc.toImageBadgeSpec
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.omega.state.OmegaStateCheckout
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function3

/**
 * Builds the initial [IntroData] from the screen details response, the checkout metadata
 * and the driver's client settings.
 */
class CheckoutIntroVMLoadInitialData1(
    private val vm: CheckoutIntroVM
) : Function3<GetScreenDetailsResponse, OmegaStateCheckout.MetaCheckout, ISDriver, IntroData> {

    override fun apply(
        data: GetScreenDetailsResponse,
        meta: OmegaStateCheckout.MetaCheckout,
        driver: ISDriver
    ): IntroData {
        val coachMarkCounter = driver.clientSettings.checkoutIntroMultiBatchCoachMarkCount

        // Sorting happens before mapping, so list position follows batch_rank; a missing customer
        // yields an empty name, and the item count always equals the badge list size.
        val orderDeliveries = data.checkout_order_deliveries.sortedBy { it.batch_rank }.map {
            CheckoutIntroDelivery(
                it.order_delivery_id,
                it.batch_rank.toInt(),
                it.customer?.first_name_with_last_initial ?: "",
                it.checkout_order_item.size,
                it.checkout_order_item.map { item -> item.toImageBadgeSpec() }
            )
        }

        // First match wins: a checkout type modal forces CASHIER even when only self-checkout
        // instructions exist; no modal and no cashier instructions but self instructions present
        // gives SELF, and none of the three gives UNKNOWN.
        val checkoutInstructionType = data.run {
            if (checkout_type_modal != null) {
                CheckoutInstructionType.CASHIER
            } else if (cashier_checkout_instructions != null) {
                CheckoutInstructionType.CASHIER
            } else if (self_checkout_instructions != null) {
                CheckoutInstructionType.SELF
            } else {
                CheckoutInstructionType.UNKNOWN
            }
        }
        val hasDynamicPinsUiUpdates = data.hasDynamicPins()
        // false stands for no tracking card; CheckoutIntroVMFetchTrackingCards later calls
        // buildInstructions again with the real flag.
        val instructions = vm.buildInstructions(
            meta,
            false,
            hasDynamicPinsUiUpdates,
            data.cashier_checkout_instructions,
            data.self_checkout_instructions,
            checkoutInstructionType
        )
        // Needs at least two deliveries and a stored count below the limit; for example, with a
        // limit of 3, a count of 2 and two deliveries this is true, while a count of 3 makes it
        // false.
        val showMultiBatchCoachMark = orderDeliveries.size > 1 && coachMarkCounter < vm.multiBatchCoachMarkLimit

        // A single Boolean, true if any delivery offers bypass checkout; null checkout_options
        // counts as false, and an empty list gives false.
        val bypassCheckoutDeliveryIds = data.checkout_order_deliveries.any { orderDelivery ->
            orderDelivery.checkout_options?.has_bypass_checkout == true
        }

        // Same rule as above for skip-pay: any one delivery with has_skip_pay true makes it true.
        val skipPayDeliveryIds = data.checkout_order_deliveries.any { orderDelivery ->
            orderDelivery.checkout_options?.has_skip_pay == true
        }

        // Arguments are positional, so reordering IntroData's constructor parameters would
        // silently misassign same-typed values such as the adjacent Booleans.
        return IntroData(
            meta,
            instructions,
            showMultiBatchCoachMark,
            data.hasDynamicPins(),
            emptySet(),
            bypassCheckoutDeliveryIds,
            skipPayDeliveryIds,
            orderDeliveries,
            data.checkout_type_modal,
            data.announcement,
            data.cashier_checkout_instructions,
            data.self_checkout_instructions,
            checkoutInstructionType,
            emptyMap()
        )
    }
}
