/*
 * Renders an item's text stack into the caller's column: an optional price, the title, an optional
 * size and an optional line of attributes. Each piece takes its style from the matching entry in
 * the spec's text descriptions. Title and size get the loading treatment when their text is a
 * PlaceholderText.
 */
package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.PlaceholderText
import com.instacart.design.compose.atoms.text.Price
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.items.ItemContentSpec

/**
 * A 1dp vertical gap placed after the price and before the size; the attributes line gets no gap.
 */
val SpacerSize = 1.dp

/**
 * Can be used inside a column to show price, menu-item name, size, and attributes.
 */
@Composable
fun ColumnScope.ItemContent(
    spec: ItemContentSpec,
) {
    val textDescriptions = spec.textDescriptions
    if (spec.price != null) {
        Price(
            price = spec.price,
            spec = textDescriptions.price.styleSpec
        )
        // The gap is emitted only together with the price, so a missing price leaves no leading
        // space above the title.
        Spacer(modifier = Modifier.size(SpacerSize))
    }

    // title
    Text(
        text = spec.title,
        modifier = Modifier.loadingText(show = spec.title is PlaceholderText),
        textDescriptor = textDescriptions.title
    )

    spec.size?.let {
        Spacer(modifier = Modifier.size(SpacerSize))
        Text(
            text = it,
            modifier = Modifier.loadingText(show = it is PlaceholderText),
            textDescriptor = textDescriptions.size
        )
    }

    // ifEmpty turns an empty list into null, so no blank attributes line is drawn; for example,
    // ["Vegan", "Spicy"] is joined with the default ", " separator into "Vegan, Spicy".
    spec.attributes.ifEmpty { null }?.let { attributes ->
        Text(
            text = attributes.joinToString().toTextSpec(),
            textDescriptor = textDescriptions.attributes
        )
    }
}
