/*
 * Keeps, per session, the client parameters last handed to a RouletteClient and whether its first
 * poll has finished. beginPolling stores the params and starts polling, and the poll callback
 * pushes true into the relay, which releases awaitInitialPollComplete. logout stops polling and
 * resets both, so later awaits wait for the next beginPolling.
 */
package com.instacart.shopper.roulette

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.log.Codeowner_sharedshopper_rouletteimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/** In-session caching of last updated client params and of the initial poll state */
class RouletteApiImpl(
    val rouletteClient: RouletteClient,
    val computationScheduler: Scheduler
) : RouletteApi {
    /**
     * Starts at false, and BehaviorRelay replays the latest value to each new subscriber, so an
     * await made after the first poll sees true at once.
     */
    private val isInitialPollComplete = BehaviorRelay.createDefault(false)
    private var latestClientParams: Map<String, Any> = mapOf()

    /**
     * Completes once the first poll in the latest session has finished
     *
     * .take(1) is included
     */
    override fun awaitInitialPollComplete(timeout: Boolean): Completable {
        val singleEmission = isInitialPollComplete.filter { it }.take(1).ignoreElements()
        // After 5 seconds on computationScheduler the timeout error becomes completion, so callers
        // go on either way.
        return if (timeout) singleEmission
            .timeout(5, TimeUnit.SECONDS, computationScheduler)
            .onErrorComplete() else singleEmission
    }

    /**
     * @param latestClientParams - also kept so that they can be read back through [getLatestClientParams]
     */
    override fun beginPolling(latestClientParams: Map<String, Any>) {
        this.latestClientParams = latestClientParams
        rouletteClient.clientParameters(latestClientParams)
        rouletteClient.beginPolling {
            val team: Team? = Codeowner_sharedshopper_rouletteimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("beginPolling complete")
            isInitialPollComplete.accept(true)
        }
    }

    override fun getLatestClientParams(): Map<String, Any> {
        return latestClientParams
    }

    override fun isInitialPollComplete(): Boolean {
        return isInitialPollComplete.value ?: false
    }

    override fun logout() {
        rouletteClient.stopPolling()
        // Resetting to false makes awaitInitialPollComplete wait again until the next session's
        // first poll.
        isInitialPollComplete.accept(false)
        latestClientParams = mapOf()
    }

    override fun updateParams(newParams: LinkedHashMap<String, Any>): CompletableCreate {
        return CompletableCreate { completableEmitter ->
            latestClientParams = newParams
            rouletteClient.clientParameters(newParams)
            // Both the success and the error callback complete the emitter, so a failed fetch
            // still completes the returned Completable.
            rouletteClient.triggerFetchFeatures({ completableEmitter.onComplete() }) {
                completableEmitter.onComplete()
            }
        }
    }
}
