package com.instacart.shopper.store_busyness.data

/**
 * Two states: the shopper is either inside or outside the orbit.
 */
enum class ShopperPosition {
    SHOPPER_POSITION_INSIDE_ORBIT,
    SHOPPER_POSITION_OUTSIDE_ORBIT
}
