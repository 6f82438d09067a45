/*
 * Logs an error result and turns it into a single error effect that carries the same throwable.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.log.Codeowner_featuresmultiscan
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ErrorToEffects : Function<ISLce.Error<*>, Observable<MultiScanPackagesEffect>> {
    override fun apply(e: ISLce.Error<*>): Observable<MultiScanPackagesEffect> {
        val team = Codeowner_featuresmultiscan.CODEOWNER
        // Uses the team's logger when a code owner is set, and the !! throws if that owner has no
        // entry in the team logger map.
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(e.throwable, "MultiScan Error. Notify In-Store")
        return Observable.just(MultiScanPackagesEffect.Error(e.throwable))
    }
}
