package com.instacart.design.compose.organisms.navigation.store

/**
 * Where the storefront overlay over the top navigation is: not shown yet, shown, collapsed into
 * the top navigation, or dismissed.
 */
enum class TopNavStorefrontOverlayState {
    InitialAbsent,
    Overlay,
    OverlayCollapsed,
    OverlayDismissed
}
