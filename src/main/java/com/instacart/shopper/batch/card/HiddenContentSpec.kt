/*
 * Bundles a card's hidden-content display: button enablement, resource text, icon, carried event
 * and swipeability.
 */
package com.instacart.shopper.batch.card

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class HiddenContentSpec(
    val buttonEnabled: Boolean,
    val text: ResourceText,
    val icon: Icons,
    val event: BatchCardEvent,
    val isSwipeable: Boolean
)
