package com.instacart.shopper.picking.validations

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

/**
 * The roulette the validation rules and the quantity screens read their experiments through.
 */
class ValidationRouletteImpl(val rouletteClient: RouletteClient) {

    fun isLastRequestItemQuantityOn(): Boolean =
        rouletteClient.evaluate(FeatureToggle("ful_shopper_toggle_last_request_item_quantity"))
}
