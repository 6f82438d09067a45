package com.instacart.shopper.returns.orderItems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared lazy list item contents used by the order items scaffold
internal object ComposableSingletonsOrderItemsScaffoldKt {
    /**
     * Both lambdas live in an object, so each is created once and reused by every caller.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsOrderItemsScaffoldKt2.invoke(this)
    }

    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsOrderItemsScaffoldKt1.invoke(this)
    }
}
