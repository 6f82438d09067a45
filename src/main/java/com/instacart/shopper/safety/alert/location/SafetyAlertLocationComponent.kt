package com.instacart.shopper.safety.alert.location

import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRouletteImpl

interface SafetyAlertLocationComponent {

    /**
     * Implemented by the parent component to expose the dependencies of this component.
     */
    interface Parent {
        /**
         * Returns the component whose client supplies the safety alert dependencies.
         */
        fun safetyAlertLocationComponent(): CheckoutPaymentBypassRouletteImpl
    }
}
