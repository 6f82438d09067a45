/*
 * Renders a loading placeholder where a price would go: Price always draws the six-underscore
 * LoadingText with the loadingText modifier, and adds a spoken description only when the spec
 * carries one.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.placeholders.loadingText

val LoadingText = PlaceholderText(count = 6)

private val spaceText = AnnotatedString(" ")
private val newlineText = AnnotatedString("\n")

@Composable
fun Price(
    price: PriceSpec.LoadingWithDescription,
    modifier: Modifier = Modifier,
    separator: PriceSpec.Separator = PriceSpec.Separator.Space,
    spec: TextStyleSpec
) {
    val (text, contentDescription) = LoadingText to price.contentDescription

    // Semantics are cleared only when there is no description; otherwise the description is
    // attached as semantics just below.
    var textModifier = modifier.loadingText(show = true, clearSemantics = contentDescription == null)
    if (contentDescription != null) {
        textModifier = textModifier.then(Modifier.semantics { this.contentDescription = contentDescription })
    }
    Text(text, modifier = textModifier, style = spec)
}
