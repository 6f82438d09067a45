/*
 * Screen state for package consolidation: a loading flag, optional content and an optional error
 * spec, with the content bundling the title, description, header, checkbox rows and buttons.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null
) {
    /**
     * Description, header and go-back spec are nullable and may be left out; the checkbox list is
     * required but may be empty.
     */
    data class Content(
        val title: ValueText,
        val description: ContentRowSpec?,
        val header: SectionTitleSpec?,
        val selectablePackages: List<SelectionRowSpec.Checkbox>,
        val confirmButton: ConfirmButtonState,
        val goBackButtonSpec: ButtonSpec?
    )
}
