/*
 * Represents the outcomes of handling viewer events, each carrying data for the state: a finish
 * effect, loaded UI state with optional report data, an error, a modal sheet or a toast.
 */
package com.instacart.shopper.images.fullscreen

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.images.FullscreenImageViewerRoute
import com.instacart.shopper.mvi.MviResult

sealed class FullscreenImageViewerResult : MviResult() {

    /**
     * Only the Finish effect type is accepted here, not any viewer effect.
     */
    data class Effect(val effect: FullscreenImageViewerEffect.Finish) : FullscreenImageViewerResult()

    data class ScreenLoad(
        val uiState: FullscreenImageViewerState.UiState,
        val reportImage: FullscreenImageViewerRoute.ReportImage?,
    ) : FullscreenImageViewerResult()

    /**
     * The throwable may be null.
     */
    data class Error(val throwable: Throwable?) : FullscreenImageViewerResult()

    data class ModalSheetDelegate(
        val modalSheet: SheetDelegate,
    ) : FullscreenImageViewerResult()

    data class Toast(
        val toast: ToastEffectSpec,
    ) : FullscreenImageViewerResult()
}
