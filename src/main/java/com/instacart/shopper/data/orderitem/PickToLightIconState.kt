/*
 * Maps each pick-to-light icon state to its drawable resource.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.R

enum class PickToLightIconState (val drawable: Int?) {
    FLASHING(R.drawable.ds_pick_to_light_enabled),
    NON_FLASHING(R.drawable.ds_pick_to_light_disabled),
    LOADING(R.drawable.animated_circle_loading_icon),
    /**
     * This state has no drawable, so callers must handle a null resource.
     */
    NOT_AVAILABLE(null)
}
