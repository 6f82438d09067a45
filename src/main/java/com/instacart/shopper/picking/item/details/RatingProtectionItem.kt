/*
 * Puts the rating-protection "learn more" content into a lazy list, forwarding its events to the
 * caller's handler.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
public fun LazyItemScope.RatingProtectionItem(onEvent: (ItemDetailsEvent) -> Unit) {
    RatingProtectionLearnMore(onEvent = onEvent)
}
