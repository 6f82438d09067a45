/*
 * Picks the shop tab fragment: re-entry into the active batch in the map-first experience,
 * otherwise the map batch list. Unlike newHomeFragment, it does not check the LFW dashboard flag.
 */
package com.instacart.telvaren.v2.dashboard

import androidx.fragment.app.Fragment

import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapFragment
import com.instacart.shopper.batch.evaluation.batch_reentry.BatchReentryFragment

internal fun ISHomeActivity.getShopFragment(state: HomeState): Fragment {
    // Map-first experience with an active batch re-enters that batch.
    return if (state.isMapFirstExperience() && state.userHasActiveBatch) {
        BatchReentryFragment()
    } else {
        BatchListMapFragment()
    }
}
