/*
 * Renders a title as heading text in the Title style. The overload taking a plain color wraps it
 * in a color producer and delegates to the producer overload.
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
internal fun DefaultTitle(
    text: TextSpec,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // Keyed on the color, so the producer passed to Text stays the same instance across
    // recompositions until the color changes.
    val colorProducer = remember(color) {
        ColorProducer { color }
    }
    DefaultTitle(
        text = text,
        color = colorProducer,
        modifier = modifier
    )
}

@Composable
internal fun DefaultTitle(
    text: TextSpec,
    color: ColorProducer,
    modifier: Modifier,
) {
    // The heading semantics mark the title as a heading for accessibility services.
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        style = TextStyleSpec.Title,
        color = color
    )
}
