/*
 * Renders one tab-like selectable label whose text color animates between a selected and an
 * unselected color. SingleSelectorColorTransition provides the animated color as
 * LocalContentColor, and SingleSelectorItem reads it back for its Text, so the label has to sit
 * inside that wrapper to change color. When an item is selected, it also asks a scrollable parent
 * to scroll it into view.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SingleSelectorColorTransition(selectedColor: Color, baseColor: Color, selected: Boolean, content: @Composable () -> Unit) {
    // The transition targets the selected flag, so flipping it animates from the current color
    // instead of jumping.
    val transition = updateTransition(targetState = selected, label = "single selector text color transition")
    val textColor = transition.animateSelectionColor(selectedColor, baseColor)
    // Anything in content that reads LocalContentColor gets the animated color rather than the
    // theme default.
    CompositionLocalProvider(LocalContentColor provides textColor, content = content)
}

val TextMinHeight = 32.dp
/**
 * Equal minimum height and width mean a one-character label still yields at least a 32 by 32 dp
 * area, which the default CircleShape clips to a circle.
 */
val TextMinWidth = TextMinHeight

@Composable
fun SingleSelectorItem(
    label: TextSpec,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    labelStyle: TextStyleSpec = TextStyleSpec.BodyEmphasized,
    colorSelected: ColorSpec = ColorSpec.SystemGrayscale80,
    colorUnselected: ColorSpec = ColorSpec.SystemGrayscale60,
    shapeSelected: Shape = CircleShape,
    shapeUnselected: Shape = CircleShape,
    minHeight: Dp = TextMinHeight,
    minWidth: Dp = TextMinWidth,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val ripple = ripple()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // The effect is composed only while selected and is keyed on it, so it runs once each time the
    // item becomes selected.
    if (selected) {
        // Scroll the selected item into view after a short delay
        LaunchedEffect(selected) {
            // The job runs in the composable's own scope, not the effect's, so leaving the effect
            // does not cancel the pending scroll.
            coroutineScope.launch {
                // Waits 100 ms before scrolling.
                delay(100)
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
    val shape = if (selected) shapeSelected else shapeUnselected

    SingleSelectorColorTransition(colorSelected.value(), colorUnselected.value(), selected) {
        Column(
            modifier = modifier
                .clip(shape)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick
                )
                .then(Modifier.heightIn(min = minHeight).widthIn(min = minWidth))
                .bringIntoViewRequester(bringIntoViewRequester),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = label,
                style = labelStyle.copy(color = ColorSpec.createStaticColor(LocalContentColor.current))
            )
        }
    }
}
