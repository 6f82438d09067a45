/*
 * A view model for a screen where the driver waits in the car. It builds its UI from the screen
 * details held in omega state, runs a per-second countdown that unlocks a call-store button, calls
 * the store, shows an information sheet, and moves the omega flow forward or back. eventToResults
 * turns each event stream into results, and updateStateWithResult folds those results into
 * WaitInCarState. Click lambdas stored in the state call processInput, so user taps come back in
 * as events.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit

/**
 * computationScheduler drives the one-second countdown ticks started after the screen loads.
 */
class WaitInCarVM(
  private val omega: OmegaStateTransitioner,
  private val transformer: WaitInCarStateTransformer,
  private val callStoreApi: CallStoreProtoImpl,
  private val computationScheduler: Scheduler
) : MviVM<WaitInCarEvent, WaitInCarResult, WaitInCarState, WaitInCarEffect>(WaitInCarState()) {

  /**
   * The Error result this returns is reduced into an error spec, and loading is cleared.
   */
  override fun errorResult(e: Throwable): WaitInCarResult {
    return WaitInCarResult.Error(error = e)
  }

  override fun eventToResults(events: Observable<WaitInCarEvent>): Observable<out WaitInCarResult> {
    // switchMap means a new ScreenLoad cancels the previous load and its running timer.
    // viewState.take(1) snapshots the current state as the base, so fields not set from the
    // response keep their values. After ScreenLoad is emitted, the interval ticks 0, 1, 2 and so
    // on. take(callWaitTimeSeconds + 1) stops it once elapsed time equals the wait, so a 60-second
    // wait yields 61 ticks and the last one leaves 0 remaining.
    val screenLoad = events.ofType<WaitInCarEvent.ScreenLoad>().switchMap { event ->
      viewState.take(1).flatMap { initialState ->
        omega.stateRpcData(GetScreenDetailsResponse::class, false).map { data ->

          val screenModel = initialState.copy(
            uiState = initialState.uiState.copy(
              title = data.title.toTextSpec(),
              subtitle = data.subtitle.toTextSpec(),
              footerButton = initialState.uiState.footerButton.copy(
                text = data.footer_button_text.toTextSpec(),
                loading = false,
              ),

              instructionHeaderTextSpec = data.call_store_instructions?.header_.orEmpty()
                .toTextSpec(),
              instructionList = data.call_store_instructions?.required_info_list.orEmpty()
                .map { text ->
                  text.toRichTextSpec(transformer.idsTransformer, null)
                },

              orderList = data.call_store_instructions?.orders_details.orEmpty().map { balance ->
                WaitInCarState.UiState.OrderDetailSpecs(
                  title = balance.title?.toRichTextSpec(transformer.idsTransformer, null)
                    ?: "".toTextSpec(),
                  subtitle = balance.subtitle.toTextSpec()
                )
              },

            )
          )
          // This second copy wires the footer and call lambdas. callingSheetData stays null when
          // the response has no call_store_info_sheet.
          screenModel.copy(
            uiState = screenModel.uiState.copy(
              isLoading = false,
              footerButton = screenModel.uiState.footerButton.copy(
                onClick = {processInput(WaitInCarEvent.AssociateArrivedButtonPressed())}
              ),
              callOnClick = {processInput(WaitInCarEvent.CallStoreButtonPressed())}
            ),
            callStoreDisabledButtonText = data.call_store_button_text,
            callStoreEnabledButtonText = data.call_store_completion_button_text,
            callWaitTimeSeconds = data.driver_wait_time_interval_seconds,
            callingSheetData = data.call_store_info_sheet?.let { sheet -> WaitInCarState.CallingSheetData(
              description = sheet.description,
              title = sheet.title,
              buttonText = sheet.button_label,
              onDismiss = {processInput(WaitInCarEvent.DismissCallingSheet())}
            ) }
          )
        }
      }.flatMap { finalState ->
        Observable.concat(
          Observable.just(WaitInCarResult.ScreenLoad(finalState)),
          Observable.interval(0, 1, TimeUnit.SECONDS, computationScheduler)
            .map { WaitInCarResult.UpdateCallTimer(it) }
            .take(finalState.callWaitTimeSeconds + 1)
        )
      }
    }

    // The AssociateArrivedButtonPressed result, which sets loading, is emitted only after
    // omega.move(NEXT) completes.
    val onAssociateArrived = events.ofType<WaitInCarEvent.AssociateArrivedButtonPressed>().switchMap { event ->
      omega.move(OmegaState.MoveType.NEXT)
        .andThen(Observable.just(WaitInCarResult.AssociateArrivedButtonPressed()))
    }

    // concat emits the loading result first and only then subscribes to the store call, so the
    // spinner shows before the request starts.
    val onCallStoreButtonPressed = events.ofType<WaitInCarEvent.CallStoreButtonPressed>().switchMap { event ->
      val stateMutation = Observable.just(WaitInCarResult.CallStoreButtonPressed())
      // The suspend call is wrapped as a Single and retried through retryExponential(1). On
      // success it maps to ShowCallingSheet, which also clears loading.
      val call = rxSingle { callStoreApi.invoke() }
        .retryExponential(1)
        .map { WaitInCarResult.ShowCallingSheet() }
        .toObservable()

      Observable.concat(
        stateMutation, call
      )
    }

    // A null error makes the reducer drop the error spec and clear loading.
    val onDismissError = events.ofType<WaitInCarEvent.DismissError>().map { event ->
      WaitInCarResult.Error(error = null)
    }

    val onDismissSheet = events.ofType<WaitInCarEvent.DismissCallingSheet>().map { event ->
      WaitInCarResult.DismissCallingSheet()
    }

    // The OnBackPressed result is emitted only after omega.move(PREV) completes, and the reducer
    // leaves state as is.
    val onBackPressed = events.ofType<WaitInCarEvent.OnBack>().switchMap { event ->
      omega.move(OmegaState.MoveType.PREV)
        .andThen(Observable.just(WaitInCarResult.OnBackPressed()))

    }

    // All streams run at once, so a countdown tick can interleave with any other result.
    return Observable.mergeArray(
      screenLoad,
      onAssociateArrived,
      onCallStoreButtonPressed,
      onDismissError,
      onDismissSheet,
      onBackPressed
    )
  }

  /**
   * This runs for each result in arrival order, and every branch returns a copy of the given state
   * except ScreenLoad, which replaces it.
   */
  override fun updateStateWithResult(state: WaitInCarState, result: WaitInCarResult): WaitInCarState {
    return when (result) {
      is WaitInCarResult.ScreenLoad -> result.state
      is WaitInCarResult.CallStoreButtonPressed -> {
        state.copy(
          uiState = state.uiState.copy(
            isLoading = true
          )
        )
      }
      is WaitInCarResult.Error -> {
        // The primary action on the error spec sends DismissError, which comes back here with a
        // null error.
        state.copy(
          uiState = state.uiState.copy(
            isLoading = false,
            error = result.error?.toErrorSpec(
              onPrimaryAction = {processInput(WaitInCarEvent.DismissError())}
            )
          )
        )
      }
      is WaitInCarResult.ShowCallingSheet -> {
        // The sheet's button and its dismiss request both use onDismiss, so either one sends
        // DismissCallingSheet. If the response had no sheet data, sheetDelegate becomes null.
        state.copy(
          uiState = state.uiState.copy(
            isLoading = false,
            sheetDelegate = state.callingSheetData?.let { data ->
              SheetSpec.StandardSheet.InformationSheet(
                artwork = null,
                title = data.title.toTextSpec(),
                eyebrowText = null,
                description = data.description.toTextSpec(),
                primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                  button = SheetSpec.Button(
                    text = data.buttonText.toTextSpec(),
                    onClick = data.onDismiss,
                    loading = false
                  )
                ), closeButton = null, onDismissRequest = data.onDismiss
              ).toSheetDelegate()

            }
          )
        )
      }

      is WaitInCarResult.DismissCallingSheet -> {
        // Only the sheet is cleared; loading and other fields stay as they are.
        state.copy(
          uiState = state.uiState.copy(
            sheetDelegate = null
          )
        )
      }

      is WaitInCarResult.AssociateArrivedButtonPressed -> {
        // Loading stays on, since omega moves the flow on from this screen.
        state.copy(
          uiState = state.uiState.copy(
            isLoading = true
          )
        )
      }

      is WaitInCarResult.UpdateCallTimer -> {
        // Remaining seconds are clamped at zero before converting. For a 90-second wait with 30
        // elapsed, this gives 60 seconds, which is 60000 ms.
        val ms = TimeUnit.SECONDS.toMillis((state.callWaitTimeSeconds - result.elapsedTime).coerceAtLeast(0))
        // The greedy pattern replaces everything from the first "{" to the last "}" in the
        // disabled text with the formatted time.
        val regex = Regex("\\{.*\\}")
        val buttonText = state.callStoreDisabledButtonText.replace(
          regex, DateExt.millisToMinutesSeconds(ms)
        )

        // The button is enabled only when nothing remains. At that point the text switches to the
        // completion text instead of the countdown.
        state.copy(
          uiState = state.uiState.copy(
            callButtonEnabled = ms == 0L,
            callStoreButtonTextSpec = (if(ms == 0L) state.callStoreEnabledButtonText else buttonText).toTextSpec()
          ),
        )
      }

      is WaitInCarResult.OnBackPressed -> {
        // Navigation back is handled by the omega move, so state is unchanged here.
        state
      }
    }
  }
}
