/*
 * Runs a fullscreen image screen as an MVI loop: events become results, results are folded into
 * state, and Effect results are also emitted as one-off effects. A screen load builds the UI state
 * with an optional title, a zoomable image and, only when report data is present, a Report link.
 * Tapping Report opens an action sheet with two reasons. Picking one logs an analytics event from
 * the stored report data and shows a confirmation toast, and dismissing that toast finishes the
 * screen. Callbacks inside the specs feed new events back through processInput.
 */
package com.instacart.shopper.images.fullscreen

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.ToastResult
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoReported
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.images.ZoomableNetworkImage
import com.instacart.shopper.images.impl.R
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class FullscreenImageViewerVM(
  val transformer: FullscreenImageViewerTransformerImpl,
  val analyticsApi: AnalyticsApi,
) : MviVM<FullscreenImageViewerEvent, FullscreenImageViewerResult, FullscreenImageViewerState, FullscreenImageViewerEffect>(
  FullscreenImageViewerState()
) {

  override fun eventToResults(events: Observable<FullscreenImageViewerEvent>): Observable<out FullscreenImageViewerResult> {
    return Observable.mergeArray(
      events.ofType<FullscreenImageViewerEvent.ScreenLoad>().switchMap {
        // switchMap lets a newer ScreenLoad replace any load still in flight.
        Observable.just(
          FullscreenImageViewerResult.ScreenLoad(
          reportImage = it.reportImage,
          uiState = FullscreenImageViewerState.UiState(
            title = if (it.title.isNotBlankNorNull()) it.title?.toTextSpec() else null,
            imageSlot = ZoomableNetworkImage(it.imageUrl),
            navigationActionsSpec = if (it.reportImage != null) {
              // The Report link only appears when reportImage is non-null, so the report flow
              // never starts without the data the analytics event needs.
              NavigationActionsSpec.LinkButton(
                label = ResourceText(R.string.report),
                onClick = {
                  processInput(FullscreenImageViewerEvent.ReportClicked)
                }
              )
            } else null
          )
        ))
      },
      events.ofType<FullscreenImageViewerEvent.ReportClicked>().map {
        // Each action passes a fixed reason string that is sent as the analytics reason.
        FullscreenImageViewerResult.ModalSheetDelegate(
          modalSheet = SheetSpec.StandardSheet.ActionSheet(
            null,
            actions = listOf(
              SheetSpec.Action(
                text = ResourceText(R.string.report_inappropriate),
                onClick = {
                  processInput(FullscreenImageViewerEvent.ReportSheetItemsClicked("inappropriate"))
                }
              ),
              SheetSpec.Action(
                text = ResourceText(R.string.report_not_helpful),
                onClick = {
                  processInput(FullscreenImageViewerEvent.ReportSheetItemsClicked("not_helpful"))
                }
              )
            ),
            secondaryButton = SheetSpec.Button(
              ResourceText(com.instacart.shopper.core.utils.android.R.string.text_close),
              {  },
              false
            ),
            onDismissRequest = {  }
          ).toSheetDelegate()
        )
      },
      events.ofType<FullscreenImageViewerEvent.ReportSheetItemsClicked>().flatMap { event ->
        viewState.filter { it.reportImage != null }.take(1).map { state ->
          val reportImage = state.reportImage!!
          // Waiting for a state whose reportImage is set, then taking one, logs exactly once per
          // selection and keeps the !! above from failing. For example, choosing the not-helpful
          // item sends selectedReasons = [not_helpful].
          analyticsApi.trackEvent(
            StructuredEventDeliveryAddressPhotoReported(
              batchId = reportImage.batchId,
              orderDeliveryId = reportImage.orderDeliveryId,
              selectedReasons = listOf(event.reason),
              customerId = reportImage.customerId,
              addressId = reportImage.addressId
            )
          )

          // Only a Dismissed toast result finishes the screen; other toast results are ignored.
          FullscreenImageViewerResult.Toast(
            toast = ToastEffectSpec(
              message = ResourceText(R.string.report_confirmation),
              toastResult = { result ->
                if (result == ToastResult.Dismissed) processInput(FullscreenImageViewerEvent.Finish)
              }
            )
          )
        }
      },
      events.ofType<FullscreenImageViewerEvent.Finish>().map { FullscreenImageViewerResult.Effect(FullscreenImageViewerEffect.Finish) }
    )
  }

  /**
   * Only Effect results produce effects, and Finish is the only effect created in this class.
   */
  override fun resultsToEffects(results: Observable<FullscreenImageViewerResult>): Observable<out FullscreenImageViewerEffect> {
    return Observable.mergeArray(
      results.ofType<FullscreenImageViewerResult.Effect>().map { it.effect }
    )
  }

  /**
   * Stream errors are turned into an Error result, so the reducer can show error content instead
   * of ending the stream.
   */
  override fun errorResult(throwable: Throwable): FullscreenImageViewerResult {
    return FullscreenImageViewerResult.Error(throwable)
  }

  /**
   * Each result replaces just its own part of uiState, so a sheet, toast or error does not clear
   * the loaded title or image.
   */
  override fun updateStateWithResult(state: FullscreenImageViewerState, result: FullscreenImageViewerResult): FullscreenImageViewerState {
    return when (result) {
      is FullscreenImageViewerResult.ScreenLoad -> state.copy(
        uiState = result.uiState,
        reportImage = result.reportImage
      )
      is FullscreenImageViewerResult.Error -> {
        // A null throwable leaves errorContentSpec null. The error's primary action finishes the
        // screen.
        state.copy(
          uiState = state.uiState.copy(
            errorContentSpec = result.throwable?.toErrorSpec(
              onPrimaryAction = {
                processInput(FullscreenImageViewerEvent.Finish)
              }
            )
          ))
      }
      is FullscreenImageViewerResult.ModalSheetDelegate -> state.copy(
        uiState = state.uiState.copy(
          modalSheet = result.modalSheet
        )
      )
      is FullscreenImageViewerResult.Toast -> state.copy(
        uiState = state.uiState.copy(toast = result.toast)
      )
      is FullscreenImageViewerResult.Effect -> state
    }
  }
}
