/*
 * Pairs a stable key and button text with the CustomerResponse it reports and the behavior it
 * triggers.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.design.compose.atoms.text.TextSpec
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse

data class CustomerResponseOption(
    val key: String,
    val text: TextSpec,
    val customerResponse: CustomerResponse,
    val behavior: CustomerResponseBehavior
)
