/*
 * Turns promotion screen events into results, folds each result into PromotionsState, and sends
 * navigation results out as one-shot effects. A screen load can wait two seconds, fetches
 * promotions with retries, and turns a failure into an error whose action clears it and reloads.
 * Other events map straight to results.
 */
package com.instacart.shopper.promotions

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

class PromotionsVM(
  private val getPromotions: GetPromotionsImpl,
  private val computationScheduler: Scheduler
) : MviVM<PromotionsEvent, PromotionsResult, PromotionsState, PromotionsEffect>(PromotionsState()) {

  /**
   * Fallback error for failures outside the load chain; its action only clears the error and does
   * not reload.
   */
  override fun errorResult(e: Throwable): PromotionsResult {
    return PromotionsResult.Error(e.toErrorSpec {
      processInput(PromotionsEvent.DismissError())
    })
  }

  override fun eventToResults(events: Observable<PromotionsEvent>): Observable<PromotionsResult> {
    return Observable.mergeArray(

      events.ofType<PromotionsEvent.ScreenLoad>().switchMap { event ->
        val delayResult = if (event.withDelay) {
          // The retry action below always asks for this two-second wait before it fetches again.
          Completable.timer(2, TimeUnit.SECONDS, computationScheduler)
        } else {
          Completable.complete()
        }

        // switchMap drops an unfinished load when a newer ScreenLoad arrives, and the fetch gets
        // processInput so it can push events back into this VM.
        delayResult
          .andThen(Single.defer { rxSingle { getPromotions.promotions(::processInput) }.retryExponential() })
            .map<PromotionsResult> { PromotionsResult.ScreenLoad(it) }
            .toObservable()
            .onErrorReturn { e ->
              PromotionsResult.Error(e.toErrorSpec {
                processInput(PromotionsEvent.DismissError())
                // The error is cleared first, then the reload waits two seconds, so the error view
                // is hidden during the wait.
                processInput(PromotionsEvent.ScreenLoad(true))
              })
            }
      },

      events.ofType<PromotionsEvent.DismissError>().map {
        // A null spec reuses the Error result to remove the error that is shown.
        PromotionsResult.Error(errorContentSpec = null)
      },

      events.ofType<PromotionsEvent.Navigate>().map {
        PromotionsResult.EffectResult(PromotionsEffect.Navigate(it.route))
      },

      events.ofType<PromotionsEvent.ToggleSectionExpanded>().map { event ->
        PromotionsResult.ToggleSectionExpanded(sectionKey = event.sectionKey, isExpanded = event.isExpanded)
      },

      events.ofType<PromotionsEvent.Alert>().map {
        PromotionsResult.Alert(it.alertSpec)
      },

      events.ofType<PromotionsEvent.DismissAlert>().map {
        PromotionsResult.Alert(alertSpec = null)
      }
    )
  }

  override fun resultsToEffects(results: Observable<PromotionsResult>): Observable<PromotionsEffect> {
    return Observable.concatArray(
      results.ofType<PromotionsResult.EffectResult>().map { it.effect }
    )
  }

  /**
   * Errors keep isLoading and promotions unchanged, so an already loaded list stays in state under
   * the error.
   */
  override fun updateStateWithResult(oldState: PromotionsState, result: PromotionsResult): PromotionsState {
    return when (result) {

      is PromotionsResult.EffectResult -> oldState

      is PromotionsResult.Error -> oldState.copy(errorContentSpec = result.errorContentSpec)

      is PromotionsResult.ScreenLoad -> oldState.copy(isLoading = false, promotions = result.promotions)

      is PromotionsResult.Alert -> oldState.copy(alertSpec = result.alertSpec)

      is PromotionsResult.ToggleSectionExpanded -> {
        // Only the section with a matching key changes, and null promotions stay null. A matching
        // section with no expand option is left as it is.
        oldState.copy(
          promotions = oldState.promotions?.copy(
            sections = oldState.promotions.sections.map { section ->
              if (section.key == result.sectionKey) {
                section.copy(
                  expandCollapse = section.expandCollapse?.copy(isExpanded = result.isExpanded)
                )
              } else {
                section
              }
            }
          )
        )
      }

    }
  }

}
