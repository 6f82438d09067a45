/*
 * Drives the vehicle loading instruction screen as an MVI view model: events become results, and
 * each result is folded into a new state. A ScreenLoad event reads the Omega screen-details RPC
 * data, checks its required fields, and builds a UiState.Content holding a title, an optional
 * description row, numbered step rows and a primary footer button. Pressing that button sends an
 * OmegaMove event back in, which asks the transitioner to move and emits no result. A failure
 * while loading becomes an Error result, which shows an error spec whose dismiss action clears it
 * again.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.NumberRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.extractOmegaMoveType
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class VehicleLoadingInstructionVM @Inject constructor(
  private val transformer: VehicleLoadingInstructionTransformerImpl,
  private val omega: OmegaStateTransitioner,
  private val idsTransformer: IdsTransformerImpl,
) : MviVM<VehicleLoadingInstructionEvent, MviResult, VehicleLoadingInstructionState, VehicleLoadingInstructionEffect>(VehicleLoadingInstructionState()) {

  /**
   * Wraps any throwable in the same Error result the load path uses, so it reaches
   * updateStateWithResult like other failures.
   */
  override fun errorResult(error: Throwable): MviResult = VehicleLoadingInstructionResult.Error(error)

  override fun eventToResults(events: Observable<VehicleLoadingInstructionEvent>): Observable<out MviResult> {
    // Merges three independent pipelines, one per event type; results reach the reducer in
    // whatever order their sources emit.
    return Observable.mergeArray(
      events.ofType(VehicleLoadingInstructionEvent.ScreenLoad::class.java)
        .switchMap {
          // switchMap drops an in-flight load when a new ScreenLoad arrives, so only the latest
          // screen data builds content.
          omega.stateRpcData(GetScreenDetailsResponse::class, false)
            .map<VehicleLoadingInstructionResult> {
              // The require calls below use this scope for context; anything thrown inside this
              // map comes out of onErrorReturn as an Error result instead of content.
              val validationScope = ValidationScope(
                context = "vehicle_loading_instruction",
                rpcResponseClassName = GetScreenDetailsResponse::class.java.name
              )
              val primaryButton = validationScope.requireNotNull(it.primary_button, "primary_button")
              val primaryMoveType = extractOmegaMoveType(
                validationScope,
                primaryButton,
                buttonType = "Primary button",
                scopeKey = "vehicle_loading_instruction"
              )
              val title = validationScope.requireNotNullOrBlank(it.title, "title")
              // Description and step text are optional: a null description drops the description
              // row, and a null instruction leaves its step row without a label.
              val description = it.description?.toRichTextSpec(idsTransformer, null)
              val steps = it.steps.map { s ->
                InstructionStep(
                  text = s.instruction?.toRichTextSpec(idsTransformer, null),
                  imageUrl = s.image_url
                )
              }
              val footerButton = FooterButton(
                text = validationScope.requireNotNullOrBlank(primaryButton.text, "primary_button.text"),
                omegaMoveType = primaryMoveType
              )
              // The UI specs below read from this intermediate model rather than from the raw
              // response.
              val screenDetails = VehicleLoadingInstructionScreenDetails(
                title = title,
                description = description,
                steps = steps,
                footerButton = footerButton
              )
              val contentState = UiState.Content(
                title = ValueText(title),
                description = screenDetails.description?.let {
                  ContentRowSpec {
                    leading {
                      label = richLabel {
                        text = it
                      }
                    }
                  }
                },
                instructionStepSpecs = screenDetails.steps
                  .mapIndexed { index, s ->
                    UiState.InstructionStepSpec(
                      numberRowSpec = NumberRowSpec {
                      leading {
                        // Rows are numbered from one, so the step at index 0 shows 1 and the step
                        // at index 2 shows 3.
                        number = index + 1
                        s.text?.let { text ->
                          label = richLabel {
                            this.text = text
                          }
                        }
                      }
                    },
                      imageUrl = s.imageUrl
                    )
                  },
                footerButton = ButtonSpec(
                  text = ValueText(screenDetails.footerButton.text),
                  type = ButtonType.Primary,
                  onClick = {
                    processInput(
                      VehicleLoadingInstructionEvent.OmegaMove(screenDetails.footerButton.omegaMoveType)
                    )
                  }
                )
              )
              VehicleLoadingInstructionResult.ScreenLoad(contentState)
            }
            .onErrorReturn { VehicleLoadingInstructionResult.Error(it) }
        },
      events.ofType(VehicleLoadingInstructionEvent.DismissError::class.java)
        .map {
          // A null throwable reaches the reducer as a null errorContentSpec, which hides the error
          // while leaving content untouched.
          VehicleLoadingInstructionResult.Error(null)
        },
      events.ofType(VehicleLoadingInstructionEvent.OmegaMove::class.java)
        .switchMap { move ->
          omega.move(move.moveType).andThen(Observable.empty<VehicleLoadingInstructionResult>())
        }
    )
  }

  /**
   * Builds a new state for each result. ScreenLoad clears the loading flag and sets the content,
   * while Error only sets or clears the error spec.
   */
  override fun updateStateWithResult(
    currentState: VehicleLoadingInstructionState,
    result: MviResult
  ): VehicleLoadingInstructionState {
    // The cast assumes only this VM's result types reach here; anything else throws
    // ClassCastException.
    val state = currentState
    val result = result as VehicleLoadingInstructionResult
    return when (result) {
      is VehicleLoadingInstructionResult.ScreenLoad -> {
        // copy keeps any shown error; the content replaces the loading state.
        VehicleLoadingInstructionState(
          uiState = state.uiState.copy(
            isLoading = false,
            content = result.content
          )
        )
      }
      is VehicleLoadingInstructionResult.Error -> {
        // Only errorContentSpec changes. A non-null throwable gets a spec whose dismiss sends
        // DismissError, and a null one clears the spec.
        VehicleLoadingInstructionState(
          uiState = state.uiState.copy(
            errorContentSpec = result.throwable?.toErrorSpec { processInput(VehicleLoadingInstructionEvent.DismissError) }
          )
        )
      }
    }
  }
}
