/*
 * Builds a delivery context from an optional picking delivery, reading only whether the digital
 * scale experience is enabled.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery
import io.reactivex.rxjava3.functions.Function

internal object ResolveDeliveryContextMapper : Function<ISOptional<PickingOrderDelivery>, DeliveryContext> {
    override fun apply(delivery: ISOptional<PickingOrderDelivery>): DeliveryContext {
        // Any missing link, whether an empty optional, absent picking options or a null flag,
        // yields false.
        return DeliveryContext(
            enablesDigitalScaleScan = delivery.value?.picking_options?.has_digital_scales_experience ?: false,
        )
    }
}
