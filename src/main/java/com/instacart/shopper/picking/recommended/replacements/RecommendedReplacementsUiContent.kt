/*
 * Everything the screen renders: an optional title, description and footer, the replacement rows,
 * and an optional error spec. All fields have defaults, so an empty instance shows no rows and no
 * footer.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

data class RecommendedReplacementsUiContent(
    val title: RichTextSpec? = null,
    val description: RichTextSpec? = null,
    val recommendedReplacements: List<ItemAlternativeSpec> = emptyList(),
    val footerButton: ButtonSpec? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
