/*
 * Holds two injected values: a nullable customer name and a required confirmation message.
 */
package com.instacart.shopper.picking.cancel.order.success

import javax.inject.Named

class CancelOrderSuccessTransformerImpl(
    @Named("customer_name") val customerName: String?,
    @Named("message") val confirmationMessage: String
) {
}
