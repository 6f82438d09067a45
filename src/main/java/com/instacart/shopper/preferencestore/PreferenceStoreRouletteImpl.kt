/*
 * Answers the DataStore question by evaluating a fixed feature toggle through the RouletteClient,
 * building a new FeatureToggle on every call.
 */
package com.instacart.shopper.preferencestore

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class PreferenceStoreRouletteImpl(val client: RouletteClient) : PreferenceStoreRoulette{
    override fun isDataStoreEnabled(): Boolean {
        val toggle = FeatureToggle("mp_shopper_platform_use_datastore_instead_of_sharedprefs")
        return client.evaluate(toggle)
    }
}
