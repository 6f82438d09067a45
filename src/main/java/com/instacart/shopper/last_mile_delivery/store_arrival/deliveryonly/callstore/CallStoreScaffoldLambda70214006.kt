/*
 * Defines a lazy-list item body that draws nothing but a SectionDivider.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

/**
 * The LazyItemScope receiver lets this be passed straight to a lazy list's item call.
 */
internal val callStoreScaffoldLambda70214006: @Composable LazyItemScope.() -> Unit = {
    SectionDivider()
}
