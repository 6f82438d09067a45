/*
 * Turns bagging-instructions screen events into view-state updates and one-off effects.
 * eventToResults maps ScreenLoad to a Loading result followed by the omega meta zipped with its
 * RPC data, and DeliverySelected to a ShowDeliveryItems effect. Move becomes either an omega
 * transition or a Finish effect. updateStateWithResult folds results into ViewState, and
 * resultsToEffects passes on only EffectResult payloads.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBaggingInstructions
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class BaggingInstructionsVM(
  val omega: OmegaStateTransitioner
) : MviVM<MviEvent, Result, ViewState, MviEffect>(
  ViewState(),
) {

  override fun eventToResults(events: Observable<MviEvent>): Observable<Result> {
    return Observable.mergeArray(
      events.ofType(Event.ScreenLoad::class.java).switchMap {
        // zip pairs meta and RPC emissions by position and emits only after both sources have
        // produced a value.
        val screenLoadResult = Observable.zip(
          omega.meta(OmegaStateBaggingInstructions.MetaBaggingInstructions::class),
          omega.stateRpcData(GetScreenDetailsResponse::class, false),
          BiFunction { meta: OmegaStateBaggingInstructions.MetaBaggingInstructions, response: GetScreenDetailsResponse ->
            Result.ScreenLoad(meta, response)
          }
        ).cast(Result::class.java)
        // Loading comes first; an error from either source becomes an Error result whose alert
        // retries by sending a new ScreenLoad.
        Observable.concatArray(Observable.just(Result.Loading()), screenLoadResult)
          .onErrorReturn { error ->
            Result.Error(error.toAlertSpec { processInput(Event.ScreenLoad()) })
          }
      },
      events.ofType(Event.DeliverySelected::class.java).map {
        Result.EffectResult(Effect.ShowDeliveryItems(it.deliveryId))
      },
      events.ofType(Event.Move::class.java).switchMap { event ->
        viewState.take(1).flatMap {
          // The omega state moves only after meta has loaded; before that, either direction
          // finishes the screen.
          if (it.metaBaggingInstructions != null) {
            when (event.moveType) {
              MoveType.Forward -> omega.move(OmegaState.MoveType.NEXT)
              MoveType.Backward -> omega.move(OmegaState.MoveType.PREV)
            }
            // The move's return value is unused, so this branch emits no result.
            Observable.empty<Result>()
          } else Observable.just(Result.EffectResult(Effect.Finish()))
        }
      },
    )
  }

  override fun resultsToEffects(results: Observable<Result>): Observable<MviEffect> {
    return results.concatMap {
      if (it is Result.EffectResult) {
        Observable.just(it.effect)
      } else {
        Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(viewState: ViewState, result: Result): ViewState = with(viewState) {
    // isLoading stays true only for a Loading result; ScreenLoad instead builds a fresh state with
    // no alert.
    val state = copy(isLoading = result is Result.Loading)
    when (result) {
      is Result.ScreenLoad -> ViewState(result.metaBaggingInstructions, false, result.screenRpcData, null)
      is Result.Error -> state.copy(alertSpec = result.alertSpec)
      else -> state
    }
  }
}
