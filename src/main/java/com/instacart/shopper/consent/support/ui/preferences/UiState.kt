/*
 * Holds the preferences screen state: a loading flag, optional content and an optional error spec.
 * The defaults give a loading state with no content and no error.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Stable

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

@Stable
data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
) {
    @Stable
    data class Content(
        val title: ResourceText,
        val description: ResourceText,
        val unselectOrSelectAllRowSpec: UnselectOrSelectAllRowSpec,
        val cards: ArrayList<ConsentCategoryCardSpec>,
        val saveChanges: ButtonSpec,
        val categoryDetailsSpec: CategoryDetailsSpec?,
    )
}
