/*
 * A stateless zipper used by start() that packs the connectivity flag and the not completed
 * sessions into one Pair for StartDecisionFunction.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.data.offlinetracking.OfflineSession

import io.reactivex.rxjava3.functions.BiFunction

internal object NetworkAndSessionsPairer
    : BiFunction<Boolean, List<OfflineSession>, Pair<Boolean, List<OfflineSession>>> {
    override fun apply(isNetworkConnected: Boolean, offlineSessions: List<OfflineSession>): Pair<Boolean, List<OfflineSession>> {
        return Pair(isNetworkConnected, offlineSessions)
    }
}
