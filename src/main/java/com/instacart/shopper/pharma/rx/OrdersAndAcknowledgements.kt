/*
 * Holds an order's prescription numbers and its acknowledgements, which may be null.
 */
package com.instacart.shopper.pharma.rx

data class OrdersAndAcknowledgements(
    val rxNumbers: List<PrescriptionOrderNumber> = emptyList(),
    val acknowledgements: List<PharmaRxAcknowledgement>? = null
)
