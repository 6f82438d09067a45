/*
 * Models the fullscreen image viewer's screen as one immutable value: an optional report target
 * plus a nested UiState of display parts. Changes are made by data-class copy rather than by
 * mutation.
 */
package com.instacart.shopper.images.fullscreen

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.images.FullscreenImageViewerRoute

data class FullscreenImageViewerState(
    val reportImage: FullscreenImageViewerRoute.ReportImage? = null,
    val uiState: UiState = UiState(),
) {
    /**
     * The defaults describe the first frame: isLoading starts true and every other part stays null
     * until it is set.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val title: TextSpec? = null,
        val imageSlot: ContentSlot? = null,
        val errorContentSpec: ErrorContentSpec? = null,
        val navigationActionsSpec: NavigationActionsSpec? = null,
        val modalSheet: SheetDelegate? = null,
        val toast: ToastEffectSpec? = null,
    )
}
