/*
 * Drives a screen where the shopper picks packages to consolidate, turning UI events into results
 * and folding them into PackageConsolidationState. Screen details come from the Omega state RPC,
 * are validated into PackageConsolidationScreenDetails, and are rendered by the transformer with
 * processInput as the event callback. Package taps toggle selection; the primary button starts
 * disabled and is enabled only when a countdown, started by a first selection, completes. Omega
 * moves go to the transitioner without producing results, and errors become an error spec whose
 * dismissal feeds DismissError back in.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.proto.extractOmegaMoveType
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.shared.design.v1.ButtonType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class PackageConsolidationVM(
  private val transformer: PackageConsolidationTransformerImpl,
  private val omega: OmegaStateTransitioner,
  private val idsTransformer: IdsTransformerImpl,
  private val scheduler: Scheduler,
) : MviVM<MviEvent, MviResult, PackageConsolidationState, MviEffect>(PackageConsolidationState()) {
  /**
   * Wraps the throwable in the same Error result the reducer turns into an error spec.
   */
  override fun errorResult(e: Throwable): MviResult {
    return PackageConsolidationResult.Error(e)
  }

  override fun eventToResults(eventStream: Observable<MviEvent>): Observable<out MviResult> {
    // All four handlers subscribe to the same event stream and each filters its own event type, so
    // their results interleave in arrival order.
    return Observable.mergeArray(
      handleScreenLoadEvent(eventStream),
      handleDismissErrorEvent(eventStream),
      handlePackageSelectionEvent(eventStream),
      handleOmegaMoveEvent(eventStream),
    )
  }

  private fun handleScreenLoadEvent(eventStream: Observable<*>): Observable<PackageConsolidationResult> {
    // switchMap drops an in-flight RPC when another ScreenLoad arrives. The onErrorReturn sits
    // inside it, so a failed load or a validation exception thrown in map becomes an Error result
    // instead of ending the event stream.
    return eventStream.ofType(PackageConsolidationEvent.ScreenLoad::class.java).switchMap { event ->
      omega.stateRpcData(GetScreenDetailsResponse::class, false)
        .map<PackageConsolidationResult> { screenData ->
          val packageConsolidationScreenDetails = screenData.toPackageConsolidationScreenDetails()
          PackageConsolidationResult.ScreenLoad(
            content = transformer.transform(::processInput, packageConsolidationScreenDetails),
            screenDetails = packageConsolidationScreenDetails,
          )
        }
        .onErrorReturn {
          PackageConsolidationResult.Error(it)
        }
    }
  }

  private fun GetScreenDetailsResponse.toPackageConsolidationScreenDetails(): PackageConsolidationScreenDetails {
    with(ValidationScope("package_consolidation", GetScreenDetailsResponse::class.java.name)) {
      requireNotEmpty("footer_buttons", footer_buttons)

      // A response with zero or one package throws here, and handleScreenLoadEvent turns that into
      // an Error result.
      val packagesMessage = "Expected at least 2 packages to consolidate, but got ${packages.size}"
      if (packages.size < 2) {
        throw RpcValidationException(packagesMessage, "package_consolidation")
      }

      val primaryButton = requireNotNull(
        footer_buttons.firstOrNull { it.type == ButtonType.BUTTON_TYPE_PRIMARY },
        "footer_buttons must contain at least one PRIMARY button"
      )

      // The first button typed SECONDARY or UNKNOWN serves as the secondary button; with no such
      // button the screen has none.
      val secondaryButton = footer_buttons.firstOrNull {
        it.type == ButtonType.BUTTON_TYPE_SECONDARY || it.type == ButtonType.BUTTON_TYPE_UNKNOWN
      }

      val primaryButtonMoveType = extractOmegaMoveType(
        this,
        primaryButton,
        buttonType = "primaryButton",
        scopeKey = "package_consolidation",
      )

      val secondaryButtonMoveType = secondaryButton?.let {
        extractOmegaMoveType(
          this,
          it,
          buttonType = "secondaryButton",
          scopeKey = "package_consolidation",
        )
      }

      val validTitle = title.requireNotNullOrBlank("title")!!
      val validDescription = description?.toRichTextSpec(idsTransformer, null)
      val validHeader = header_?.toRichTextSpec(idsTransformer, null)
      val validSelectablePackages = packages.map {
        SelectablePackage(
          label = it.label.requireNotNullOrBlank("package.label")!!,
          index = it.index,
          isSelected = it.is_selected,
        )
      }
      // isEnabled starts false whatever the response says; only a ConfirmTimerCompleted result can
      // turn it on.
      val validPrimaryButton = PrimaryButton(
        text = primaryButton.text.requireNotNullOrBlank("primaryButton.text")!!,
        isEnabled = false,
        omegaMoveType = primaryButtonMoveType,
      )
      // A secondary button with missing text still shows, with empty text, and with no extracted
      // move type it falls back to PREV.
      val validSecondaryButton =
        secondaryButton?.run {
          SecondaryButton(
            text = text.logIfNullOrBlank("secondaryButton.text") ?: "",
            omegaMoveType = secondaryButtonMoveType ?: OmegaState.MoveType.PREV,
          )
        }

      return PackageConsolidationScreenDetails(
        title = validTitle,
        description = validDescription,
        header = validHeader,
        selectablePackages = validSelectablePackages,
        primaryButton = validPrimaryButton,
        secondaryButton = validSecondaryButton,
      )
    }
  }

  private fun handleDismissErrorEvent(eventStream: Observable<*>): Observable<PackageConsolidationResult.Error> {
    return eventStream.ofType(PackageConsolidationEvent.DismissError::class.java).map {
      // Error(null) sets errorContentSpec to null in the reducer, which removes the shown error.
      PackageConsolidationResult.Error(null)
    }
  }

  private fun handleOmegaMoveEvent(eventStream: Observable<*>): Observable<PackageConsolidationResult> {
    return eventStream.ofType(PackageConsolidationEvent.OmegaMove::class.java).flatMap(
      {
        // The move emits no value, so andThen(empty) lets it complete without adding any result to
        // the state.
        omega
          .move(it.moveType)
          .andThen(Observable.empty<PackageConsolidationResult>())
      },
      false,
    )
  }

  private fun handlePackageSelectionEvent(eventStream: Observable<*>): Observable<PackageConsolidationResult> {
    // A running timer is dropped once a later event clears every selection, so selecting, clearing
    // and selecting again within 10 s leaves only the newest timer.
    return eventStream.ofType(PackageConsolidationEvent.PackageSelectionChanged::class.java).flatMap(
      {
        // Only the tapped package flips. The selection comes from the screenDetails carried by the
        // event, not from the reducer's state.
        val updatedSelection = it.screenDetails.selectablePackages.map { pkg ->
          if (pkg.index == it.index) {
            pkg.copy(isSelected = !pkg.isSelected)
          } else {
            pkg
          }
        }

        val prevSelection = it.screenDetails.selectablePackages.any { it.isSelected }
        val newSelection = updatedSelection.any { it.isSelected }
        val noPreviousSelection = !prevSelection && newSelection
        val primaryButtonEnabled = it.screenDetails.primaryButton.isEnabled
        // Example: the button is disabled and nothing is selected; tapping index 1 gives
        // prevSelection false and newSelection true, so the countdown starts. Tapping while
        // something is already selected starts no new timer.
        val animateButtonTapEffect = noPreviousSelection && !primaryButtonEnabled
        // This can keep the button on or turn it off when the last selection is cleared, but never
        // turns it on.
        val newPrimaryButtonEnabled = primaryButtonEnabled && newSelection

        val updatedScreenDetails = it.screenDetails.copy(
          selectablePackages = updatedSelection,
          primaryButton = it.screenDetails.primaryButton.copy(
            isEnabled = newPrimaryButtonEnabled,
          ),
        )

        // concat makes the selection result reach the reducer before any timer result.
        Observable.concat(
          Observable.just(
            PackageConsolidationResult.PackageSelectionChanged(updatedScreenDetails),
          ),
          if (animateButtonTapEffect) {
            // The takeUntil filter matches a tap whose pre-tap snapshot has only the tapped
            // package selected. Example: packages 0 and 1 with only 1 selected and a tap on 1;
            // each package's isSelected equals (index == 1), so none holds and the timer stops.
            Observable.timer(
              PrimaryButton.BUTTON_COUNTDOWN_SECONDS.toLong(),
              TimeUnit.SECONDS,
              scheduler,
            ).map {
              PackageConsolidationResult.ConfirmTimerCompleted()
            }.takeUntil(
              eventStream.ofType(PackageConsolidationEvent.PackageSelectionChanged::class.java).filter { next ->
                next.screenDetails.selectablePackages.none { pkg -> pkg.isSelected != (pkg.index == next.index) }
              },
            )
          } else {
            Observable.empty()
          },
        )
      },
      false,
    )
  }

  override fun updateStateWithResult(
    state: PackageConsolidationState,
    result: MviResult,
  ): PackageConsolidationState {
    // Every result emitted by eventToResults and errorResult is a PackageConsolidationResult, so
    // the cast holds for them.
    return when (val processedResult = result as PackageConsolidationResult) {
      is PackageConsolidationResult.ScreenLoad -> {
        // Only this branch clears isLoading; later results keep whatever it set.
        state.copy(
          uiState = state.uiState.copy(
            isLoading = false,
            content = processedResult.content,
          ),
          screenDetails = processedResult.screenDetails,
        )
      }

      is PackageConsolidationResult.PackageSelectionChanged -> {
        state.copy(
          uiState = state.uiState.copy(
            content = transformer.transform(
              ::processInput,
              processedResult.screenDetails,
            ),
          ),
          screenDetails = processedResult.screenDetails,
        )
      }

      is PackageConsolidationResult.ConfirmTimerCompleted -> {
        // Fails if the countdown completes before a ScreenLoad has stored screen details.
        val currentScreenDetails = checkNotNull(state.screenDetails)
        val newSelection = currentScreenDetails.selectablePackages.any { it.isSelected }
        // Uses the selection in state when the timer fires, so the button enables only if a
        // package is still selected then.
        val newPrimaryButtonEnabled = newSelection

        val updatedScreenDetails = currentScreenDetails.copy(
          primaryButton = currentScreenDetails.primaryButton.copy(
            isEnabled = newPrimaryButtonEnabled,
          ),
        )

        state.copy(
          uiState = state.uiState.copy(
            content = transformer.transform(
              ::processInput,
              updatedScreenDetails,
            ),
          ),
          screenDetails = updatedScreenDetails,
        )
      }

      is PackageConsolidationResult.Error -> {
        state.copy(
          uiState = state.uiState.copy(
            errorContentSpec = processedResult.throwable?.toErrorSpec {
              processInput(PackageConsolidationEvent.DismissError)
            },
          ),
        )
      }
    }
  }
}
