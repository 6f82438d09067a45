/*
 * Holds what the return instructions screen renders. A default instance starts loading with no
 * rows, and error content, sheet and bottom slider stay null until set.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class UIState(
    val isLoading: Boolean = true,
    val instructionsRows: List<InstructionRow> = listOf(),
    val errorContentSpec: ErrorContentSpec? = null,
    val sheetDelegate: SheetDelegate? = null,
    val bottomSlider: SliderSpec? = null
)
