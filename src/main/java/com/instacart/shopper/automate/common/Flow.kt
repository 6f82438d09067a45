/*
 * Names the five flows a tracker can record as last accessed.
 */
package com.instacart.shopper.automate.common

enum class Flow {
    ULTRAFAST_STOW,
    ULTRAFAST_CYCLE_COUNT,
    ULTRAFAST_LOCATE,
    ULTRAFAST_PICKING,
    ULTRAFAST_DELIVERY,
}
