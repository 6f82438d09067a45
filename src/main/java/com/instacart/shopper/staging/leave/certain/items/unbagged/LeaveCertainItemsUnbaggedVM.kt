/*
 * Runs the screen as an MVI view model over RxJava streams: events become results, results fold
 * into state, and only Effect results are emitted as one-off effects. State starts from the
 * defaults, so the screen shows loading until a ScreenLoad result arrives. Failures reach state
 * through errorResult. The callback given to toErrorSpec sends DismissError back through
 * processInput, and that event clears the error.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable

class LeaveCertainItemsUnbaggedVM : MviVM<LeaveCertainItemsUnbaggedEvent, MviResult, LeaveCertainItemsUnbaggedState, MviEffect>(LeaveCertainItemsUnbaggedState()) {

  override fun eventToResults(events: Observable<LeaveCertainItemsUnbaggedEvent>): Observable<MviResult> {
    return Observable.mergeArray(
      events.ofType(LeaveCertainItemsUnbaggedEvent.ScreenLoad::class.java)
        .switchMap {
          Observable.just(
            LeaveCertainItemsUnbaggedResult.ScreenLoad()
          )
        },

      events.ofType(LeaveCertainItemsUnbaggedEvent.DismissError::class.java).map {
        // A null throwable makes the reducer set errorContentSpec to null, which hides the error.
        LeaveCertainItemsUnbaggedResult.Error(null)
      }
    )
  }

  override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
    return Observable.mergeArray(
      results.ofType(LeaveCertainItemsUnbaggedResult.Effect::class.java)
        .map(LeaveCertainItemsUnbaggedResult.Effect::effect)
    )
  }

  override fun updateStateWithResult(state: LeaveCertainItemsUnbaggedState, result: MviResult): LeaveCertainItemsUnbaggedState {
    // The cast requires every result to be a LeaveCertainItemsUnbaggedResult, because any other
    // MviResult throws ClassCastException.
    return when (val unbaggedResult = result as LeaveCertainItemsUnbaggedResult) {
      is LeaveCertainItemsUnbaggedResult.ScreenLoad -> {
        state.copy(
          isLoading = false
        )
      }
      is LeaveCertainItemsUnbaggedResult.Error -> {
        state.copy(
          errorContentSpec = unbaggedResult.throwable?.toErrorSpec {
            processInput(LeaveCertainItemsUnbaggedEvent.DismissError())
          }
        )
      }
      is LeaveCertainItemsUnbaggedResult.Effect -> {
        // Effects leave state unchanged because resultsToEffects delivers them instead.
        state
      }
    }
  }

  override fun errorResult(throwable: Throwable): MviResult {
    return LeaveCertainItemsUnbaggedResult.Error(throwable)
  }
}
