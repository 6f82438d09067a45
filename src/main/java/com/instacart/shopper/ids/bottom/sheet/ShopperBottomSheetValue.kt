package com.instacart.shopper.ids.bottom.sheet

/**
 * Possible values of [ShopperBottomSheetState].
 */
enum class ShopperBottomSheetValue {
    /**
     * The bottom sheet is visible, but only showing its peek height.
     */
    Collapsed,

    /**
     * The bottom sheet is visible at full height.
     */
    Expanded,
}
