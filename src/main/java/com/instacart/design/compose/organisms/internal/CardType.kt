package com.instacart.design.compose.organisms.internal

/**
 * The card layouts; they differ in their outer vertical padding.
 */
internal enum class CardType {
    Standard,
    ShopperBatch
}
