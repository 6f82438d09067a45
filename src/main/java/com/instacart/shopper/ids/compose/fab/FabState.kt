/*
 * Two display states of the expandable FAB; the preview toggles between them.
 */
package com.instacart.shopper.ids.compose.fab

enum class FabState {
    Collapsed,
    Expanded
}
