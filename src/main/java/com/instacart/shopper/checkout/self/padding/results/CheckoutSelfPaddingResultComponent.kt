package com.instacart.shopper.checkout.self.padding.results

interface CheckoutSelfPaddingResultComponent {

    interface Parent {
        /**
         * The host component exposes this factory so it can create the result component.
         */
        fun checkoutSelfPaddingResultComponentFactory(): CheckoutSelfPaddingResultComponent.Factory
    }

    interface Factory
}
