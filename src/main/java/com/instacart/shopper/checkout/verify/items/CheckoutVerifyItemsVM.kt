/*
 * Turns screen events into state results for the verify-items screen on an MVI base. A load event
 * pairs the screen meta with whether a NEXT move is allowed and emits a loaded state, and it
 * schedules one meta refresh while that move is blocked. Next requests the move, dismiss clears
 * the error, and updateStateWithResult folds each result into the state.
 */
package com.instacart.shopper.checkout.verify.items

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateVerifyItems
import com.instacart.shopper.omega.transitioner.OmegaMoveState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class CheckoutVerifyItemsVM(
  private val omega: OmegaStateTransitioner,
  private val computationScheduler: Scheduler,
) : MviVM<CheckoutVerifyItemsEvent, CheckoutVerifyItemsResult, CheckoutVerifyItemsState, MviEffect>(CheckoutVerifyItemsState()) {
  override fun eventToResults(eventObservable: Observable<CheckoutVerifyItemsEvent>): Observable<CheckoutVerifyItemsResult> {
    // switchMap drops the previous load subscription, including any pending refresh, when a new
    // ScreenLoad event arrives.
    return Observable.mergeArray(eventObservable.ofType(CheckoutVerifyItemsEvent.ScreenLoad::class.java).switchMap {
      // zipWith pairs emissions by index, so each pair waits for both streams: if the meta emits
      // twice before the move state emits once, only one pair appears.
      omega.meta(OmegaStateVerifyItems.MetaVerifyItems::class)
        .zipWith(omega.moveState(OmegaState.MoveType.NEXT)
          .map(OmegaMoveState::moveSatisfied)) { meta, isButtonEnabled -> Pair(meta, isButtonEnabled) }
        .switchMap {
          val (screenMeta, isButtonEnabled) = it
          val onScreenLoad = Observable.just(CheckoutVerifyItemsResult.ScreenLoad(CheckoutVerifyItemsState(
            isLoading = false,
            title = screenMeta.screenTitle,
            subtitle = screenMeta.screenSubtitle,
            categories = screenMeta.itemCategories.map { category ->
              CheckoutVerifyItemsState.ItemCategory(
                name = category.name,
                items = category.items.map { item ->
                  CheckoutVerifyItemsState.ItemCategory.VerifyItem(
                    imageUrl = item.imageUrl,
                    name = item.name,
                    subtitle = item.subtitle
                  )
                },
                hasRecalledItems = category.hasRecalledItems
              )
            },
            primaryButtonText = screenMeta.primaryButtonText,
            buttonEnabled = isButtonEnabled

          )))

          // While the move is not yet allowed, refresh the meta once after the given interval
          val onScreenRefresh = if (!isButtonEnabled) {
            // The inner switchMap disposes this timer when a new pair arrives, so with a 30-second
            // interval and a new pair after 10 seconds, the first pair's refresh never fires.
            Observable.timer(screenMeta.refreshMetaIntervalSeconds, TimeUnit.SECONDS, computationScheduler)
              .flatMapCompletable { omega.move(OmegaState.MoveType.REFRESH_META) }
              .andThen(Observable.empty<CheckoutVerifyItemsResult>())
          } else {
            Observable.empty<CheckoutVerifyItemsResult>()
          }
          Observable.merge(onScreenLoad, onScreenRefresh)
        }
    },
      eventObservable.ofType(CheckoutVerifyItemsEvent.Next::class.java).switchMap {
        // Requests the NEXT move without emitting a result; switchMap drops a pending move if Next
        // is pressed again before it completes.
        omega.move(OmegaState.MoveType.NEXT).andThen(Observable.empty<CheckoutVerifyItemsResult>())
      },
      eventObservable.ofType(CheckoutVerifyItemsEvent.DismissAlert::class.java).map {
        CheckoutVerifyItemsResult.DismissAlert()
      }
    )
  }

  /**
   * There are no one-off effects, so the screen is driven wholly by state.
   */
  override fun resultsToEffects(results: Observable<CheckoutVerifyItemsResult>): Observable<out MviEffect> {
    return Observable.never()
  }

  override fun updateStateWithResult(
    state: CheckoutVerifyItemsState,
    result: CheckoutVerifyItemsResult
  ): CheckoutVerifyItemsState {
    // ScreenLoad replaces every content field but keeps any current throwable; only DismissAlert
    // clears it.
    return when (result) {
      is CheckoutVerifyItemsResult.Error -> state.copy(throwable = result.throwable)
      is CheckoutVerifyItemsResult.ScreenLoad -> state.copy(
        isLoading = false,
        title = result.state.title,
        subtitle = result.state.subtitle,
        categories = result.state.categories,
        primaryButtonText = result.state.primaryButtonText,
        buttonEnabled = result.state.buttonEnabled
      )

      is CheckoutVerifyItemsResult.DismissAlert -> state.copy(throwable = null)
    }
  }

  /**
   * Wraps a failure as an Error result, which updateStateWithResult stores in throwable until a
   * DismissAlert clears it.
   */
  override fun errorResult(throwable: Throwable): CheckoutVerifyItemsResult {
    return CheckoutVerifyItemsResult.Error(throwable)
  }
}
