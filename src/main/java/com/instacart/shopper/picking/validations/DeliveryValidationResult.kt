/*
 * Delivery-level validation findings. Neither subclass holds state, so equals compares only the
 * runtime class and hashCode uses the class's hash. As a result, any two instances of the same
 * kind are equal.
 */
package com.instacart.shopper.picking.validations

sealed class DeliveryValidationResult {
    class MaxAddedItemsPrice : DeliveryValidationResult() {
        override fun equals(other: Any?): Boolean {
            return other?.javaClass == javaClass
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class CustomerUnderAge : DeliveryValidationResult() {
        override fun equals(other: Any?): Boolean {
            return other?.javaClass == javaClass
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
