package com.instacart.shopper.partner_pick

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

/**
 * The partner-pick switches: the client evaluates the sign-in acknowledgement and the batch
 * reassignment on sign-in, and the location upload kill switches read it directly.
 */
class PartnerPickRouletteImpl(
    val client: RouletteClient,
) {
    fun hasPartnerPickAcknowledge(): Boolean = client.evaluate(FeatureToggle("partner_pick_acknowledge"))

    fun reassignBatchOnSignIn(): Boolean = client.evaluate(FeatureToggle("partner_pick_reassign_batch_on_sign_in"))
}
