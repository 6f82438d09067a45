/*
 * Reports how long an Omega screen transition took, as a timing metric tagged with the source and
 * target screens. Nothing is reported until transitionStartTimestamp holds a start time on the
 * same millisecond clock as trueTime.safeNow(). stopTransitionTimer reports once, then clears the
 * start and disposes any pending long-transition timer, so a second stop without a new start does
 * nothing.
 */
package com.instacart.shopper.omega

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.log.Codeowner_sharedshopper_omegaimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.disposables.Disposable

class ClientMonitoringOmegaTransitionRecorderImpl(
    internal val clientMonitoring: ClientMonitoringApi,
    internal val trueTime: ISTrueTimeImpl
) {
    @Volatile internal var transitionStartTimestamp: Long? = null
    @Volatile var longTransitionDisposable: Disposable? = null

    fun stopTransitionTimer(from: OmegaState.Screen?, to: OmegaState.Screen?) {
        transitionStartTimestamp?.let {
            val rawElapsedMs = trueTime.safeNow().time - it
            // Fits the value into the Int that timing takes: a raw 3000000000 ms becomes
            // Int.MAX_VALUE with a warning, and a negative difference becomes 0.
            val elapsedMs = when {
                rawElapsedMs > Int.MAX_VALUE -> {
                    val team = Codeowner_sharedshopper_omegaimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("Omega transition timing clamped to Int.MAX_VALUE", LogValue("rawElapsedMs", rawElapsedMs))
                    Int.MAX_VALUE
                }
                rawElapsedMs < 0 -> 0
                else -> rawElapsedMs.toInt()
            }
            val key = "in_app_omega_transition_time"
            val tags = MetricTags().apply {
                storage.put("from_screen", from.keyOrDefault())
                storage.put("to_screen", to.keyOrDefault())
            }
            clientMonitoring.timing(key, elapsedMs, tags)
            transitionStartTimestamp = null
            longTransitionDisposable?.dispose()
            longTransitionDisposable = null
        }
    }
}
