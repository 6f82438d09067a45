/*
 * Draws an input's placeholder. InputPlaceholderBox places a caller-supplied slot in a top-start
 * Box and hands it the transformed text, phase and padding. InputPlaceholderText is a styled,
 * full-width Text for drawing the hint string.
 */
package com.instacart.design.compose.molecules.internal.inputs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.inputs.InputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputPhase

internal val FocusedVerticalPadding = 8.dp

@Composable
internal fun InputPlaceholderBox(
    transformedText: AnnotatedString,
    phase: InputPhase,
    paddingValues: PaddingValues,
    placeholderSlot: InputPlaceholderSlot,
    modifier: Modifier = Modifier,
) {
    // TopStart pins the slot content to the start corner, so a placeholder with several lines
    // grows downward instead of being centred.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Box adds no padding of its own; paddingValues is passed through, so the slot decides
        // where to apply it.
        placeholderSlot.Content(
            transformedText,
            phase,
            paddingValues,
        )
    }
}

/**
 * Unlike InputPlaceholderBox, this function gives modifier no default, so every caller must pass
 * one.
 */
@Composable
internal fun InputPlaceholderText(
    placeholderText: TextSpec,
    textStyle: TextStyleSpec,
    enabled: Boolean,
    color: Color,
    modifier: Modifier,
    maxLines: Int = 5,
    inactiveColor: Color = ColorSpec.SystemGrayscale30.value(),
) {
    // The caller's modifier comes first and fillMaxWidth is added after it. The color switches on
    // enabled, and text wraps up to maxLines, which defaults to 5.
    Text(
        text = placeholderText,
        modifier = modifier
            .fillMaxWidth(),
        style = textStyle,
        color = if (enabled) color else inactiveColor,
        maxLines = maxLines,
    )
}
