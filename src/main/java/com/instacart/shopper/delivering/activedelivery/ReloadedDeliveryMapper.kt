/*
 * Replaces the delivery in a captured view state with a freshly reloaded one. It logs an info
 * message when the reloaded identification name is still missing, or when it is present but was
 * missing before. Only the delivery field changes; the rest of the state is copied as is.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Function

internal class ReloadedDeliveryMapper(
    private val state: ActiveDeliveryState,
    private val vm: ActiveDeliveryVM
) : Function<ISOptional<ISOrderDelivery>, ActiveDeliveryState> {
    override fun apply(optional: ISOptional<ISOrderDelivery>): ActiveDeliveryState {
        val preDelivery = state.delivery
        // True when the prior delivery, its client settings, its identification or its name is
        // null, or when the name is an empty string.
        val isPreDeliveryEmpty = preDelivery?.clientSettings?.deliveryIdentification?.name.isNullOrEmpty()
        val postDelivery = optional.value()
        // The reloaded delivery is read without null checks, relying on IsPresentPredicate having
        // filtered out empty optionals upstream.
        if (postDelivery.clientSettings.deliveryIdentification.name.isNullOrEmpty()) {
            // Log through the code owner's logger when one is assigned
            val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
            // When a team is set, teamTimberLoggers must contain it, because the lookup is
            // asserted non-null.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.i(
                "ActiveDelivery reloaded data but data is still empty. batchId: ${vm.batchId.value}, deliveryId: " +
                    "${vm.deliveryId}, VS missing data: $isPreDeliveryEmpty"
            )
        } else if (isPreDeliveryEmpty) {
            val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.i(
                "ActiveDelivery reloaded with data when VM is missing data. batchId: ${vm.batchId.value}, deliveryId: " +
                    "${vm.deliveryId}"
            )
        }
        // The copy is returned whether or not a message was logged.
        return state.copy(delivery = optional.value())
    }
}
