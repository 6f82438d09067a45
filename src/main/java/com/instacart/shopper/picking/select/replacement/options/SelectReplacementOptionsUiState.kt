/*
 * Immutable screen state for choosing replacement options, combining a loading flag with optional
 * content, error, modal sheet and toast.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * With no arguments, the state is loading and has no content, error, sheet or toast.
 */
data class SelectReplacementOptionsUiState(
    val isLoading: Boolean = true,
    val contentSpec: SelectReplacementOptionsUiContent? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val modalSheetDelegate: SheetDelegate? = null,
    val toastSpec: ToastEffectSpec? = null
)
