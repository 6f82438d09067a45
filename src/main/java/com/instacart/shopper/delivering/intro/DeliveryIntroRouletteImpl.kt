/*
 * Answers whether the delivery intro should use the new proto fields by asking the roulette client
 * for that toggle on every call.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class DeliveryIntroRouletteImpl(
    val client: RouletteClient
) {
    fun useNewProtoFields(): Boolean {
        return client.evaluate(
            FeatureToggle("mp_shopper_delivery_intro_new_proto_fields")
        )
    }
}
