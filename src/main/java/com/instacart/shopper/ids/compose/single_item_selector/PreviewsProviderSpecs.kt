/*
 * Supplies the single item selector previews through Compose's preview parameter provider,
 * building each of the three specs from plain strings with one private helper.
 */
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * The specs the selector previews render: single letters, words of mixed size, and many of them.
 */
internal class PreviewsProvider : PreviewParameterProvider<SingleItemSelectorSpec> {
    override val values: Sequence<SingleItemSelectorSpec> = sequenceOf(
        spec(listOf("A", "B", "C", "D")),
        spec(listOf("Now", "Tomorrow", "In two days")),
        spec(listOf("Now", "Tomorrow", "In two days", "Next week", "Later", "Never"), SelectorMode.Scrollable),
    )

    /**
     * Every item gets the same grayscale pair, item zero starts selected, clicks do nothing and
     * the indicator wraps; mode defaults to Fixed, so only the six-word list scrolls.
     */
    private fun spec(texts: List<String>, mode: SelectorMode = SelectorMode.Fixed) = SingleItemSelectorSpec(
        items = texts.map { SelectorTextItem(ValueText(it), ColorSpec.SystemGrayscale00, ColorSpec.SystemGrayscale80) },
        selectedItemIndex = 0,
        onItemClick = {},
        mode = mode,
        indicator = IndicatorMode.WrapMax,
    )
}
