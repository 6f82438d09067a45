/*
 * Turns one trigger into a request to the proto service, logs each reply, and turns a failure into
 * an empty stream. Because errors end in an empty stream, one failed request does not end the
 * outer flatMap stream in the processor.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecks_dynamicimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

private const val LOG_TAG = "DynamicSelfieCheckFeature"

internal class TriggerSelfieCheckFunction(
    private val processor: DynamicSelfieCheckProcessorImpl,
) : Function<DynamicSelfieTrigger, ObservableSource<DynamicSelfieCheckResult>> {

    override fun apply(trigger: DynamicSelfieTrigger): ObservableSource<DynamicSelfieCheckResult> =
        processor.dynamicSelfieCheckProto.getTriggerSelfieCheck(trigger)
            .toObservable()
            .doOnNext {
                val team: Team? = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
                // The logger is picked on each call: the team's logger when the codeowner is set,
                // or else the default Timber logger; the !! throws if the map has no entry for
                // that team.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag(LOG_TAG).i(
                    "Received selfie check trigger response",
                    LogValue("report_id", it.reportId),
                    LogValue("checkRequired", it.checkRequired),
                )
            }
            .onErrorResumeNext { e ->
                val team: Team? = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag(LOG_TAG).e(e, "Failed to get trigger selfie check data")
                // Returning empty completes this inner stream with no item, so this trigger yields
                // nothing and later triggers still run.
                Observable.empty<DynamicSelfieCheckResult>()
            }

}
