/*
 * Runs the heavy pay eligibility screen as an MVI view model. eventToResults turns each incoming
 * event into a result. updateStateWithResult folds each result into an immutable state, and
 * resultsToEffects passes route results on as one-off effects. Loading the eligibility retries
 * with exponential backoff and turns any lasting failure into an alert. Dismissing that alert
 * sends AlertSpecEvent(null) back through processInput, which clears the alert from state.
 */
package com.instacart.shopper.heavy.pay.eligibility.ui

import android.content.res.Resources
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEffect
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEffect.RouteEffect
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent.AlertSpecEvent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent.GetEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent.RouteEvent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent.ToggleShowAllItemsEvent
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityResult
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityResult.AlertSpecResult
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityResult.EffectResult
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityResult.EligibilityResult
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityResult.ToggleShowAllItemsResult
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityState
import com.instacart.shopper.heavy.pay.eligibility.usecases.GetEligibilityImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_heavy_pay_eligibilityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class HeavyPayEligibilityVM(
    private val getEligibility: GetEligibilityImpl,
    private val appResources: Resources,
) : MviVM<HeavyPayEligibilityEvent, HeavyPayEligibilityResult, HeavyPayEligibilityState, HeavyPayEligibilityEffect>(
    HeavyPayEligibilityState(null, null)
) {
    override fun eventToResults(events: Observable<HeavyPayEligibilityEvent>): Observable<out HeavyPayEligibilityResult> {
        return Observable.mergeArray(

            events.ofType(GetEligibilityEvent::class.java).switchMap {
                // The use case gets processInput as a callback. Retries run on the use case's
                // computation scheduler. An error left after the retries becomes an alert result,
                // so it does not end the merged event stream.
                getEligibility(::processInput)
                    .retryExponential(scheduler = getEligibility.computationScheduler)
                    .map { EligibilityResult(it) as HeavyPayEligibilityResult }
                    .toObservable()
                    .onErrorReturn { alertErrorResult(it) }
            },

            events.ofType(AlertSpecEvent::class.java).map { AlertSpecResult(it.alertSpec) },

            events.ofType(ToggleShowAllItemsEvent::class.java).map { ToggleShowAllItemsResult(it.isExpanded) },

            events.ofType(RouteEvent::class.java).map { EffectResult(RouteEffect(it.route)) }
        )
    }

    /**
     * Logs the error as a warning with its presentable message, resolved through appResources. It
     * then builds an alert whose callback sends AlertSpecEvent(null), which sets alertSpec back to
     * null.
     */
    fun alertErrorResult(e: Throwable): AlertSpecResult {
        // Log under the owning team's logger when a team is set, else the default one
        val team: Team? = Codeowner_sharedshopper_heavy_pay_eligibilityimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The map must hold an entry for this team, or the non-null assertion throws.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.w(e, e.toPresentableError().message().getValue(appResources))
        return AlertSpecResult(e.toAlertSpec {
            processInput(AlertSpecEvent(null))
        })
    }

    /**
     * Any other stream error handled by the base class shows the same alert and log as a failed
     * eligibility load.
     */
    override fun errorResult(e: Throwable): HeavyPayEligibilityResult {
        return alertErrorResult(e)
    }

    /**
     * Only EffectResult produces an effect, and updateStateWithResult returns that result's state
     * unchanged.
     */
    override fun resultsToEffects(results: Observable<HeavyPayEligibilityResult>): Observable<out HeavyPayEligibilityEffect> {
        return Observable.mergeArray(
            results.ofType(EffectResult::class.java).map { it.effect }
        )
    }

    override fun updateStateWithResult(state: HeavyPayEligibilityState, result: HeavyPayEligibilityResult): HeavyPayEligibilityState = state.run {
        when (result) {
            is EligibilityResult -> copy(
                eligibility = result.eligibility
            )

            is AlertSpecResult -> {
                copy(
                    alertSpec = result.alertSpec
                )
            }

            is ToggleShowAllItemsResult -> {
                // Changes only the row's expanded flag. If eligibility has not loaded yet, or it
                // has no collapsible row, the toggle leaves that value null.
                val eligibility = eligibility?.copy(
                    collapsibleOrderItemsRow = eligibility.collapsibleOrderItemsRow?.copy(
                        expanded = result.isExpanded
                    )
                )

                copy(eligibility = eligibility)
            }

            is EffectResult -> this
        }
    }
}
