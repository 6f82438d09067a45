/*
 * Holds what the results screen renders: image, rich text, instruction rows, button and an
 * optional error.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * With no arguments it is the initial state: loading, no content, no error.
 */
data class CheckoutSelfPaddingResultsState(
    val isLoading: Boolean = true,
    val imageUrl: String? = null,
    val title: RichTextSpec? = null,
    val description: RichTextSpec? = null,
    val instructions: List<DsRowSpec> = emptyList(),
    val button: ButtonSpec? = null,
    val errorSpec: ErrorContentSpec? = null
)
