/*
 * Component contract for the results screen: a parent exposes the Factory, which builds the
 * component from the activity and its deeplink ids, and inject then fills the activity.
 */
package com.instacart.shopper.checkout.self.padding.results

interface CheckoutSelfPaddingResultComponent {

    fun inject(activity: CheckoutSelfPaddingResultsActivity)

    interface Parent {
        fun checkoutSelfPaddingResultComponentFactory(): CheckoutSelfPaddingResultComponent.Factory
    }

    interface Factory {
        /**
         * The deeplink ids arrive as -1 when the screen's intent lacks them.
         */
        fun create(
            context: CheckoutSelfPaddingResultsActivity,
            deeplinkOrderDeliveryId: Long,
            deeplinkBatchId: Long,
        ): CheckoutSelfPaddingResultComponent
    }
}
