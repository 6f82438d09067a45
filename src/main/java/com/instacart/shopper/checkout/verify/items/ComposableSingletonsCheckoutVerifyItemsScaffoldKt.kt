package com.instacart.shopper.checkout.verify.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.shopper.toolbar.compose.TopNavViewState

// Shared composable lambdas for CheckoutVerifyItemsScaffold: a list section divider and the preview content.
object ComposableSingletonsCheckoutVerifyItemsScaffoldKt {

    /**
     * Divider placed between list sections; the LazyItemScope receiver lets it be passed as a lazy
     * list item.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        SectionDivider()
    }

    /**
     * Preview content that renders the scaffold with testViewStateData, a default TopNavViewState
     * and a no-op callback.
     */
    val lambda2: @Composable () -> Unit = {
        CheckoutVerifyItemsScaffold(testViewStateData, TopNavViewState(), {})
    }
}
