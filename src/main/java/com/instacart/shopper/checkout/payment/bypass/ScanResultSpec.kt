/*
 * Result of a payment scan, either a success spec or a failed status, as built by
 * StateTransformerImpl.toSpec. Each variant defines equality by hand over its single property, so
 * two results with equal content compare equal and can be compared as values.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.checkout.steps.ui.PaymentBypassFailedStatus

sealed class ScanResultSpec {
    class Success(val successSpec: CheckoutPaymentBypassState.SuccessSpec) : ScanResultSpec() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (successSpec != other.successSpec) return false
            return true
        }

        override fun hashCode(): Int {
            return successSpec.hashCode()
        }

        override fun toString(): String {
            return "Success(successSpec=$successSpec)"
        }
    }

    class Failure(val statusContent: PaymentBypassFailedStatus) : ScanResultSpec() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (statusContent != other.statusContent) return false

            return true
        }

        /**
         * The hash is taken from the wrapped status's spec, not from the status object that equals
         * compares.
         */
        override fun hashCode(): Int {
            return statusContent.spec.hashCode()
        }

        override fun toString(): String {
            return "Failure(statusContent=$statusContent)"
        }
    }
}
