/*
 * Picks the home fragment from the state: the map-based batch flow when the LFW dashboard is
 * shown, otherwise the classic dashboard.
 */
package com.instacart.telvaren.v2.dashboard

import androidx.fragment.app.Fragment

import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapFragment
import com.instacart.shopper.batch.evaluation.batch_reentry.BatchReentryFragment
import com.instacart.shopper.dashboard.ISDashboardFragment

internal fun ISHomeActivity.newHomeFragment(state: HomeState): Fragment {
    return if (state.showLfwDashboard) {
        // Map-first experience with an active batch re-enters that batch.
        if (state.isMapFirstExperience() && state.userHasActiveBatch) {
            BatchReentryFragment()
        } else {
            BatchListMapFragment()
        }
    } else {
        // Without the LFW dashboard flag, the map-first and active batch checks are never
        // consulted.
        ISDashboardFragment()
    }
}
