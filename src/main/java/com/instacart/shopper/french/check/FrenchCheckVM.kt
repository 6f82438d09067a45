/*
 * Drives the check screen: events become results, and results update FrenchCheckState or, for
 * EffectResult, become one-shot effects. A submission reads the latest state and runs through
 * SubmitFunction, which calls the endpoint. Forcing offline calls the go-online repo and produces
 * no result.
 */
package com.instacart.shopper.french.check

import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable

class FrenchCheckVM(val endpoint: FrenchCheckEndpoint, val lfwGoOnlineRepo: LfwGoOnlineRepo) : MviVM<FrenchCheckEvent, FrenchCheckResult, FrenchCheckState, FrenchCheckEffect>(FrenchCheckState()) {
  override fun eventToResults(eventResults: Observable<FrenchCheckEvent>): Observable<FrenchCheckResult> {
    return Observable.mergeArray<FrenchCheckResult>(
      eventResults.ofType(ChangeSelection::class.java)
        .map { EventResult(it) },
      eventResults.ofType(CloseScreen::class.java)
        .map { EffectResult(CloseScreenEffect()) },
      // Submits using the current state at the time of the click.
      eventResults.ofType(ClickSubmit::class.java)
        .flatMap { viewState.take(1).flatMap(SubmitFunction(this)) },
      eventResults.ofType(ForceOffline::class.java)
        .switchMap {
          // A side effect only: this branch emits nothing, so the state never changes for this
          // event.
          lfwGoOnlineRepo.goOfflineInBackground()
          Observable.empty<FrenchCheckResult>()
        }
    )
  }

  override fun resultsToEffects(results: Observable<FrenchCheckResult>): Observable<FrenchCheckEffect> {
    return results
      .concatMap { result ->
        val fcResult = result as FrenchCheckResult
        when (fcResult) {
          is EffectResult -> Observable.just(fcResult.effect)
          else -> Observable.empty()
        }
      }
  }

  override fun updateStateWithResult(preState: FrenchCheckState, result: FrenchCheckResult): FrenchCheckState {
    var state = preState
    val frenchCheckResult = result
    when (frenchCheckResult) {
      is SetLoading -> state = state.copy(isButtonLoading = frenchCheckResult.isLoading)
      is EventResult -> {
        when (frenchCheckResult.event) {
          is ChangeSelection -> {
            // isPositive true maps to YES and false maps to NO; no event sets NOTHING again.
            val newSelection = when (frenchCheckResult.event.isPositive) {
              true -> FrenchCheckState.Selection.YES
              false -> FrenchCheckState.Selection.NO
            }
            state = state.copy(selection = newSelection)
          }
          else -> Unit
        }
      }
      else -> Unit
    }
    return state
  }
}
