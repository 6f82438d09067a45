/*
 * Turns promotion-detail screen events into results, state updates and one-time effects for an MVI
 * screen. A ScreenLoad event runs the suspend fetch, retried via retryExponential(3), and yields
 * either a ScreenLoad result or an Error. Dismiss, alert and navigate events map straight to
 * results. Results then reduce into PromotionDetailsState, and only EffectResult results are
 * emitted as effects.
 */
package com.instacart.shopper.promotion.details

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

class PromotionDetailsVM(
  private val getPromotionDetails: GetPromotionDetailsImpl,
  private val computationScheduler: Scheduler
) : MviVM<PromotionDetailsEvent, PromotionDetailsResult, PromotionDetailsState, PromotionDetailsEffect>(PromotionDetailsState()) {

  /**
   * switchMap drops any load still in flight when a newer ScreenLoad arrives, so only the latest
   * fetch can update state.
   */
  override fun eventToResults(shared: Observable<PromotionDetailsEvent>) = Observable.mergeArray(

    shared.ofType(PromotionDetailsEvent.ScreenLoad::class.java).switchMap {
      // A reload triggered from the error retry waits before fetching again
      (if (it.withDelay) Completable.timer(2, TimeUnit.SECONDS, computationScheduler) else CompletableEmpty.INSTANCE)
        .andThen(
          SingleDefer {
            // processInput is handed to the fetch as a callback. SingleDefer builds a fresh
            // rxSingle for each subscription, including each retry.
            rxSingle { getPromotionDetails.promotionDetails(::processInput) }.retryExponential(3)
          })
        .map<PromotionDetailsResult> { PromotionDetailsResult.ScreenLoad(it) }
        .toObservable()
        .onErrorReturn {
          // The retry action clears the current error first, then reloads with withDelay = true,
          // which waits 2 seconds on computationScheduler.
          PromotionDetailsResult.Error(it.toErrorSpec {
            processInput(PromotionDetailsEvent.DismissError())
            processInput(PromotionDetailsEvent.ScreenLoad(true))
          })
        }
    },

    shared.ofType(PromotionDetailsEvent.DismissError::class.java).map {
      // An Error with a null spec clears the shown error; Alert(null) below clears the alert the
      // same way.
      PromotionDetailsResult.Error(null)
    },

    shared.ofType(PromotionDetailsEvent.Navigate::class.java).map {
      PromotionDetailsResult.EffectResult(PromotionDetailsEffect.Navigate(it.route))
    },

    shared.ofType(PromotionDetailsEvent.Alert::class.java).map {
      PromotionDetailsResult.Alert(it.alertSpec)
    },

    shared.ofType(PromotionDetailsEvent.DismissAlert::class.java).map {
      PromotionDetailsResult.Alert(null)
    },
  )

  /**
   * Only EffectResult results become effects; all other results affect state alone.
   */
  override fun resultsToEffects(results: Observable<PromotionDetailsResult>) =
    Observable.concatArray(
      results.ofType(PromotionDetailsResult.EffectResult::class.java).map { it.effect }
    )

  /**
   * Unlike the load-failure spec, this action only dismisses the error and does not reload.
   */
  override fun errorResult(e: Throwable): PromotionDetailsResult? =
    PromotionDetailsResult.Error(e.toErrorSpec({
      processInput(PromotionDetailsEvent.DismissError())
    }))

  override fun updateStateWithResult(state: PromotionDetailsState, result: PromotionDetailsResult): PromotionDetailsState = state.updateStateWithResult(result)

  /**
   * Without the JvmName, this extension and the override would share one JVM signature.
   */
  @JvmName("updateStateWithResultOf")
  private fun PromotionDetailsState.updateStateWithResult(result: PromotionDetailsResult): PromotionDetailsState {
    // Only ScreenLoad clears isLoading.
    return when (result) {
      is PromotionDetailsResult.ScreenLoad -> copy(isLoading = false, promotionDetails = result.promotionDetails)
      is PromotionDetailsResult.EffectResult -> this
      is PromotionDetailsResult.Error -> copy(errorContentSpec = result.errorContentSpec)
      is PromotionDetailsResult.Alert -> copy(alertSpec = result.alertSpec)
    }
  }
}
