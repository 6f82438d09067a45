package com.instacart.shopper.ids.compose.single_item_selector

private enum class ItemSlots {
    Item,
    Indicator
}
