/*
 * Describes one screen's UI as an immutable value: a loading flag, optional content and an
 * optional error spec. Content bundles a title, a rich description, an optional image, one text
 * input and one button.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * With every default the state is loading, with no content and no error spec.
 */
data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
) {
    data class Content(
        val screenTitle: ValueText,
        val description: RichTextSpec,
        val image: ContentSlot?,
        val inputSpec: InputSpec,
        val buttonSpec: ButtonSpec,
    )

    /**
     * The validity type admits only Validity.Valid values, and the starting text is empty unless
     * initialText is given.
     */
    data class InputSpec(
        val label: ValueText,
        val initialText: String = "",
        val validity: Validity.Valid,
        val onInputChanged: (String) -> Unit,
    )
}
