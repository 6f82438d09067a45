/*
 * Internal click events for the top and bottom buttons, each carrying both labels.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

internal sealed class CheckoutSelfPaddingExtraItemsEvents {
    class OnTopButtonClick(val top: String, val bottom: String) : CheckoutSelfPaddingExtraItemsEvents()

    class OnBottomButtonClick(val top: String, val bottom: String) : CheckoutSelfPaddingExtraItemsEvents()

    /**
     * Equality and hash use only the subclass, so two OnTopButtonClick values with different
     * labels are equal. Final keeps subclasses from changing this.
     */
    final override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    final override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
