/*
 * Holds screen state: a loading flag that defaults to true, plus nullable content (a title and a
 * switch row) and a nullable error spec.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
) {
    data class Content(
        val title: TextSpec,
        val shakeToReportRowSpec: SelectionRowSpec.Switch,
    )
}
