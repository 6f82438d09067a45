/*
 * Builds the trigger stream for one recovery transition and is invoked through Observable.defer
 * each time the observer switches. At subscription it checks a feature toggle and yields nothing
 * when the toggle is off. Otherwise it emits the recovery trigger, then triggers built from
 * "trigger_selfie_check" messages on the private channel. The merged stream is throttled, and each
 * surviving item is tracked in analytics and logged. An INIT trigger that gets through also sets
 * the observer's shared launch flag.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieMessageReceivedEvent
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieRecoveryEvent
import com.instacart.shopper.analytics.structured.StructuredRecoveryAction
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecks_dynamicimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.selfie_checks.dynamic.analytics.normalized
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import java.util.concurrent.TimeUnit

/**
 * Emits the given recovery trigger followed by the selfie check triggers received over the
 * private channel, or nothing when the feature is disabled.
 */
internal class DynamicSelfieCheckRecoverySupplier(private val impl: DynamicSelfieCheckObserverImpl, private val type: RecoveryType) : Supplier<Observable<DynamicSelfieTrigger>> {

  override fun get(): Observable<DynamicSelfieTrigger> {
    // Evaluated on every deferred subscription, so the toggle is checked again on each lifecycle,
    // login or network transition.
    if (!impl.selfieCheckRoulette.client.evaluate(FeatureToggle("shopper_dynamic_selfie_check_android"))) {
      val team: Team? = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("DynamicSelfieCheckFeature").d("Dynamic selfie check is disabled")
      return Observable.empty<DynamicSelfieTrigger>()
    }

    // report_id is normalised to a Long. Missing or unparsable values become -1, so "abc" and a
    // missing id both map to -1. distinctUntilChanged then drops consecutive messages that carry
    // the same id.
    val selfieCheckSwitch =
        impl.cableCarApi.privateChannel.observeMessages("trigger_selfie_check")
            .map { message ->
              when (val reportId = message.data["report_id"]) {
                is Long -> reportId
                is Int -> reportId.toLong()
                is String -> reportId.toLongOrNull()
                else -> null
              } ?: -1L
            }
            .distinctUntilChanged()
            .map { reportId -> DynamicSelfieTrigger.Received(reportId = reportId.toString()) }

    // concatArray subscribes to the channel only after the single recovery item completes.
    return Observable.concatArray<DynamicSelfieTrigger>(Observable.just(DynamicSelfieTrigger.Recovery(type)), selfieCheckSwitch)
        .throttleLatest(3, TimeUnit.SECONDS, impl.computationScheduler, false)
        .doOnNext {
          // Side effects run only for items that survive throttling.
          val (message, fields) = when (it) {
            is DynamicSelfieTrigger.Received -> {
              impl.analytics.analytics.trackEvent(StructuredDynamicSelfieMessageReceivedEvent(it.reportId.normalized()))
              Pair(
                  "The dynamic selfie check received",
                  arrayOf(LogValue("report_id", it.reportId))
              )
            }
            is DynamicSelfieTrigger.Recovery -> {
              when (it.type) {
                RecoveryType.INIT -> {
                  // If the INIT item were throttled away, the flag would stay false and the
                  // observer would keep classifying transitions as INIT.
                  impl.hasTrackedInitialLaunch.set(true)
                  impl.analytics.analytics.trackEvent(StructuredDynamicSelfieRecoveryEvent(StructuredRecoveryAction.APP_LAUNCH))
                }
                RecoveryType.LIFECYCLE -> impl.analytics.analytics.trackEvent(StructuredDynamicSelfieRecoveryEvent(StructuredRecoveryAction.FOREGROUND))
                RecoveryType.NETWORK -> impl.analytics.analytics.trackEvent(StructuredDynamicSelfieRecoveryEvent(StructuredRecoveryAction.NETWORK))
                else -> {}
              }
              // NONE recoveries send no analytics event but are still logged here.
              Pair("The dynamic selfie check recovery flow", emptyArray<LogValue>())
            }
          }
          val team: Team? = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          // Logged at info level, with the report id as a structured field for received messages
          // and no fields for recoveries.
          logger.tag("DynamicSelfieCheckFeature").i(message, *fields)
        }
  }
}
