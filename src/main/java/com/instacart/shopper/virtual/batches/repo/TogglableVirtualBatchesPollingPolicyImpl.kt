/*
 * Turns explicit start and stop requests into a polling decision stream. tryToggling stores the
 * requested value in a BehaviorRelay, and shouldPoll replays the latest request, drops repeats and
 * logs each change. Until tryToggling has been called once, shouldPoll emits nothing. Each
 * subscriber gets its own distinctUntilChanged and doOnNext, so the log line is written once per
 * subscriber.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.virtual.batches.VirtualBatchesPollingToggle
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.core.Observable

class TogglableVirtualBatchesPollingPolicyImpl : VirtualBatchesPollingPolicy, VirtualBatchesPollingToggle {

    private val relay = BehaviorRelay.create<Boolean>()

    override fun shouldPoll(): Observable<Boolean> {
        return relay.distinctUntilChanged().doOnNext { shouldPoll ->
            val eventValue = if (shouldPoll) "started" else "stopped"
            // Log with the owning team's logger when one is assigned, otherwise the default logger
            val team: Team? = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // The !! throws if the team has no entry in teamTimberLoggers.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.tag("FUL-79162").i("$eventValue polling for virtual batches")
        }
    }

    /**
     * Calling this again with the same value still reaches the relay, but shouldPoll filters it
     * out.
     */
    override fun tryToggling(start: Boolean) {
        relay.accept(start)
    }
}
