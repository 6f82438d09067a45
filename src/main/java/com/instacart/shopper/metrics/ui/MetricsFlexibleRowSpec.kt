package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * A row with an optional leading and trailing part; the whole row is clickable when action is set.
 */
data class MetricsFlexibleRowSpec(
    val leading: RowContent? = null,
    val trailing: RowContent? = null,
    val action: (() -> Unit)? = null,
) : MetricsContentSpec() {
    /**
     * Up to three labels, top to bottom, with an optional image or icon before them.
     */
    data class RowContent(
        val label1: AttributedText<out RichTextSpec, out ColorSpec, out TextStyleSpec, out AttributedText.OnClick?>? = null,
        val label2: AttributedText<out RichTextSpec, out ColorSpec, out TextStyleSpec, out AttributedText.OnClick?>? = null,
        val label3: AttributedText<out RichTextSpec, out ColorSpec, out TextStyleSpec, out AttributedText.OnClick?>? = null,
        val image: ContentSlot? = null,
        val leadingIcon: IconSlot? = null,
    )
}
