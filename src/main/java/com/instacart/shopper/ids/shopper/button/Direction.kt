package com.instacart.shopper.ids.shopper.button

/**
 * Direction of countdown animation
 */
enum class Direction {
    /**
     * START_TO_END and END_TO_START are opposite sweeps; NONE has no direction.
     */
    START_TO_END,
    END_TO_START,
    NONE
}
