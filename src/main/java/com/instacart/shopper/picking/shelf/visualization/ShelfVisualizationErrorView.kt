/*
 * Renders a centered, padded column with the error message, a gap of Keyline height, and a
 * tappable action, all taken from one ErrorViewSpec.
 */
package com.instacart.shopper.picking.shelf.visualization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.ActionText

/**
 * The caller's modifier comes first, then fillMaxSize, then the 24dp padding, so the padding sits
 * inside the filled area.
 */
@Composable
fun ShelfVisualizationErrorView(spec: ErrorViewSpec, modifier: Modifier = Modifier) = Column(
    modifier = modifier.then(Modifier.fillMaxSize()).padding(24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(spec.message, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.Companion.height(Keyline))
    // spec.onClick is passed straight to the action, so what a tap does is decided by whoever
    // builds the spec.
    ActionText(spec.text, spec.onClick)
}
