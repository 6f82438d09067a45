package com.instacart.shopper.picking.validations

/**
 * Type of data that validation is performed on
 */
sealed class ValidationType(val trackingEventName: String) {
    /**
     * Each type carries the name it is reported under in tracking.
     */
    data object Price: ValidationType("price")
    data object Quantity: ValidationType("quantity")
    data object Weight: ValidationType("weight")
}
