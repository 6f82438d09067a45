/*
 * Describes screen state as a loading flag plus optional content or error, where content holds
 * ready-built design specs.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.NumberRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * Defaults give the initial state: loading, with neither content nor error set.
 */
data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null
) {
    data class Content(
        val title: ValueText,
        val description: ContentRowSpec?,
        val instructionStepSpecs: List<InstructionStepSpec>,
        val footerButton: ButtonSpec
    )

    /**
     * Holds one numbered row per step, with an optional image.
     */
    data class InstructionStepSpec(
        val numberRowSpec: NumberRowSpec,
        val imageUrl: String?
    )
}
