/*
 * Holds everything the expandable FAB needs: state, icon decoration, label text and style, right
 * margin, an optional action and an optional card click callback. onCardClick has no default, so
 * callers must pass it, even as null.
 */
package com.instacart.shopper.ids.compose.fab

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class ExpandableFabButtonSpec(
    val state: FabState,
    val iconDecorationSpec: IconDecorationSpec,
    val text: RichTextSpec,
    val textStyleSpec: TextStyleSpec = TextStyleSpec.BodyEmphasized,
    val rightTextMargin: Dp = 0.dp,
    val action: Action? = null,
    val onCardClick: (() -> Unit)?,
) {
    /**
     * Once an action is given, its text, style and click handler are all required.
     */
    data class Action(
        val text: TextSpec,
        val textStyleSpec: TextStyleSpec,
        val onClick: () -> Unit,
    )
}
