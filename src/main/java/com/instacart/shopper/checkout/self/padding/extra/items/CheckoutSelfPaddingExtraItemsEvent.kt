/*
 * Inputs the extra-items screen sends into its MVI flow, covering load, back, dismissals, showing
 * items, leaving and button clicks.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutSelfPaddingExtraItemsEvent : MviEvent() {
    /**
     * These events are plain classes, so equality is by identity and two separate instances never
     * compare equal.
     */
    class ScreenLoad : CheckoutSelfPaddingExtraItemsEvent()

    class OnBackClicked : CheckoutSelfPaddingExtraItemsEvent()

    class DismissAlert : CheckoutSelfPaddingExtraItemsEvent()

    class DismissError : CheckoutSelfPaddingExtraItemsEvent()

    class ShowItems : CheckoutSelfPaddingExtraItemsEvent()

    class Leave : CheckoutSelfPaddingExtraItemsEvent()

    /**
     * As a data class this event compares by value, using the isTop flag and both labels, top and
     * bottom.
     */
    data class OnButtonClick(

        val isTop: Boolean,

        val top: String,

        val bottom: String,
    ) : CheckoutSelfPaddingExtraItemsEvent()
}
