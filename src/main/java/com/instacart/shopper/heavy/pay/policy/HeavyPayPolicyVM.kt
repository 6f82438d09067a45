/*
 * Drives a heavy-pay policy screen through an MVI base: eventToResults turns each event into a
 * result, updateStateWithResult folds results into HeavyPayPolicyState, and resultsToEffects pulls
 * out one-off effects such as closing or routing. A load event fetches the policy through
 * getHeavyPayPolicy. errorResult turns a thrown error into an alert result. That alert's dismiss
 * action feeds an event with a null alert back into processInput, which clears the alert from
 * state.
 */
package com.instacart.shopper.heavy.pay.policy

import android.content.res.Resources

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.log.Codeowner_sharedshopper_heavy_pay_policyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

class HeavyPayPolicyVM(
    val getHeavyPayPolicy: GetHeavyPayPolicyImpl,
    val appResources: Resources,
) : MviVM<HeavyPayPolicyEvent, HeavyPayPolicyResult, HeavyPayPolicyState, HeavyPayPolicyEffect>(HeavyPayPolicyState(null, null)) {

    override fun eventToResults(events: Observable<HeavyPayPolicyEvent>): Observable<out HeavyPayPolicyResult> = with(events) {
        Observable.mergeArray(
            ofType(HeavyPayPolicyEvent.LoadScreenEvent::class.java).switchMap {
                // switchMap drops an in-flight fetch when a newer load event arrives. get also
                // receives processInput, so it can push events back into this view model.
                rxSingle { getHeavyPayPolicy.get(::processInput) }
                    .retryExponential(1)
                    .map { HeavyPayPolicyResult.LoadScreenResult(heavyPayPolicy = it) }
                    .toObservable()
            },
            ofType(HeavyPayPolicyEvent.AlertSpecEvent::class.java).map {
                HeavyPayPolicyResult.AlertSpecResult(
                    alertSpec = it.alertSpec,
                )
            },
            ofType(HeavyPayPolicyEvent.CloseScreenEvent::class.java).map {
                HeavyPayPolicyResult.EffectResult(HeavyPayPolicyEffect.CloseScreenEffect())
            },
            ofType(HeavyPayPolicyEvent.RouteEvent::class.java).map {
                HeavyPayPolicyResult.EffectResult(
                    HeavyPayPolicyEffect.RouteEffect(
                        route = it.route,
                    )
                )
            }
        )
    }

    override fun resultsToEffects(results: Observable<HeavyPayPolicyResult>): Observable<HeavyPayPolicyEffect> {
        return Observable.mergeArray(
            results.ofType(HeavyPayPolicyResult.EffectResult::class.java).map { it.effect },
        )
    }

    /**
     * Only load and alert results change state; an EffectResult leaves the state as is, since
     * resultsToEffects already emits its effect.
     */
    override fun updateStateWithResult(state: HeavyPayPolicyState, result: HeavyPayPolicyResult): HeavyPayPolicyState = state.run {
        when (result) {
            is HeavyPayPolicyResult.LoadScreenResult -> copy(
                heavyPayPolicy = result.heavyPayPolicy,
            )
            is HeavyPayPolicyResult.AlertSpecResult -> copy(
                alertSpec = result.alertSpec,
            )
            else -> this
        }
    }

    override fun errorResult(t: Throwable): HeavyPayPolicyResult? {
        // Falls back to the default logger when no team owns this module.
        val team: Team? = Codeowner_sharedshopper_heavy_pay_policyimpl.CODEOWNER
        // The `!!` requires teamTimberLoggers to hold an entry for the owning team, or this
        // throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The warning text is the error's presentable message, resolved against appResources.
        logger.w(t, t.toPresentableError().message().getValue(appResources))
        return HeavyPayPolicyResult.AlertSpecResult(
            alertSpec = t.toAlertSpec {
                // Dismissing the alert sends a null alertSpec through eventToResults, so
                // updateStateWithResult clears the alert.
                processInput(HeavyPayPolicyEvent.AlertSpecEvent(alertSpec = null))
            }
        )
    }
}
