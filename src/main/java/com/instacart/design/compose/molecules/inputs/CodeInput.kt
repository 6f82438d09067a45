/*
 * Renders a one-time-code field as a row of single-character cells with underlines, while the real
 * text field stays invisible and only collects keyboard input. CodeInput wraps CodeInputTextField
 * in BaseInput and passes both the same MutableInteractionSource, so the focus state that drives
 * the cells is the one the input frame sees. CodeInputTextField works out an InputPhase from focus
 * and text, then either draws one Code cell per allowed character or shows a placeholder. Each
 * Code cell picks its character by index and animates its underline to show where the next
 * character goes.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.inputs.spec.CodeInputSpec
import com.instacart.design.compose.molecules.inputs.spec.InputPhase
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.internal.inputs.InputPlaceholderBox

/**
 * Minimum height of a cell's text, so an empty cell is at least as tall as one holding a
 * character.
 */
val MinCodeTextHeight = 30.dp

@Deprecated("")
@Composable
fun CodeInput(
    spec: CodeInputSpec,
    modifier: Modifier = Modifier
) {
    // Remembered so the same source lives across recompositions; it is handed to both BaseInput
    // and the text field.
    val interactionSource = remember { MutableInteractionSource() }
    BaseInput(
        inputSize = InputSize.Large,
        modifier = modifier,
        enabled = spec.enabled,
        validity = spec.validity,
        source = interactionSource,
        content = { textColor, _ ->
            CodeInputTextField(
                spec = spec,
                textColor = textColor,
                interactionSource = interactionSource,
                modifier = Modifier.align(alignment = Alignment.CenterVertically)
            )
        }
    )
}

@Composable
internal fun CodeInputTextField(
    spec: CodeInputSpec,
    textColor: Color,
    interactionSource: MutableInteractionSource,
    modifier: Modifier
) {
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Focus takes priority over content: a focused field counts as Focused even when it is empty.
    val inputPhase = when {
        isFocused -> InputPhase.Focused
        spec.value.annotatedString.text.isEmpty() -> InputPhase.UnfocusedEmpty
        else -> InputPhase.UnfocusedNotEmpty
    }
    // Fixed to Large, the same size CodeInput gives BaseInput, so the paddings below agree with
    // the outer frame.
    val inputSize = InputSize.Large

    val textStyle = TextStyleSpec.Headline.copy(color = ColorSpec.createStaticColor(textColor))

    // A placeholder is built only when placeholderText is set and the field is unfocused and
    // empty; otherwise this is null and the code cells are drawn.
    val placeholderSlot = spec.placeholderText?.let {
        if (inputPhase == InputPhase.UnfocusedEmpty) {
            CodeInputPlaceholderSlot(
                spec.enabled,
                textStyle,
                it
            )
        } else null
    }

    // Vertical padding depends on the phase, so the row's insets change as focus or emptiness
    // changes.
    val bottomPadding = inputSize.bottomPadding(inputPhase)
    val topPadding = inputSize.topPadding(inputPhase)
    // The onValueChange lambda is remembered per spec, so the same instance is passed on each
    // recomposition until spec changes.
    BaseInputTextField(
        value = spec.value,
        onValueChange = remember(spec) { { value: TextFieldValue -> spec.onValueChange(value) } },
        textStyle = textStyle,
        inputSize = inputSize,
        modifier = modifier.padding(horizontal = inputSize.horizontalPadding()),
        enabled = spec.enabled,
        singleLine = true,
        placeholderSlot = placeholderSlot,
        keyboardOptions = spec.keyboardOptions,
        keyboardActions = spec.keyboardActions,
        interactionSource = interactionSource,
        autoFocus = spec.autoFocusKeyboard,
        onFocusChange = spec.onFocusChange,
        decorationBox = { innerTextField ->
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = Color.Transparent,
                    backgroundColor = Color.Transparent
                )
            ) {
                // Transparent selection colours plus a content-less draw hide the inner field
                // completely, yet it is still laid out and keeps receiving focus and typed text.
                Box(
                    // Draws nothing, so only the code cells are visible
                    modifier = Modifier.drawWithContent { },
                    contentAlignment = Alignment.TopStart
                ) {
                    innerTextField()
                }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = topPadding, bottom = bottomPadding),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
            ) {
                // When there is no placeholder, a cell is made for each index below maxLength.
                // With maxLength 4, that gives four equally weighted cells spaced 24dp apart, and
                // any characters past index 3 get no cell.
                placeholderSlot?.let { slot ->
                    InputPlaceholderBox(
                        transformedText = spec.value.annotatedString,
                        phase = inputPhase,
                        paddingValues = PaddingValues(0.dp),
                        placeholderSlot = slot,
                    )
                } ?: repeat(spec.maxLength) { index ->
                    Code(
                        index = index,
                        value = spec.value,
                        spec = textStyle,
                        focused = isFocused,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        },
        testTag = spec.testTag
    )
}

@Composable
internal fun Code(
    index: Int,
    value: TextFieldValue,
    spec: TextStyleSpec,
    focused: Boolean,
    modifier: Modifier,
) {
    // A duration of 0 makes the underline colour and height jump straight to their targets.
    val animationDuration = if (LocalTestMetaData.current != null) {
        // No animation in testing mode
        0
    } else {
        150
    }
    val text = value.annotatedString.text
    // The cell just past the last typed character is the cursor cell. With text "12", index 2 is
    // the cursor and index 3 shows an empty string. Once the text fills every cell, no index
    // equals its length, so no cursor cell appears.
    val cursorPosition = index == text.length
    val displayText = text.getOrNull(index)?.toString() ?: ""
    // The focused cursor cell gets a darker 2dp line, other focused cells a lighter 1dp line, and
    // an unfocused field hides all lines at 0dp.
    val (color, height) = when {
        focused -> {
            when {
                cursorPosition -> {
                    ColorSpec.SystemGrayscale99.value() to 2.dp
                }
                else -> {
                    ColorSpec.SystemGrayscale60.value() to 1.dp
                }
            }
        }
        else -> Color.Transparent to 0.dp
    }
    // Colour and thickness animate separately over the same duration, so moving the cursor fades
    // one cell's line down as the next grows.
    val lineColor by animateColorAsState(
        targetValue = color,
        label = "underlineColor",
        animationSpec = tween(durationMillis = animationDuration),
    )
    val lineHeight by animateDpAsState(
        targetValue = height,
        label = "underlineHeight",
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = LinearOutSlowInEasing,
        ),
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = displayText,
            modifier = Modifier.heightIn(min = MinCodeTextHeight),
            style = spec,
        )
        // A fixed 2dp box holds the underline, so the cell's height stays the same while the line
        // animates between 0, 1 and 2dp.
        Box(
            modifier = Modifier.height(2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(color = lineColor, shape = RectangleShape)
                                    .height(lineHeight)
            )
        }
    }
}
