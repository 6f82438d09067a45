/*
 * Composable container for a top navigation bar that paints its background, pads for window insets
 * and lays out the caller's content at the top start. When a scroll behavior is given and allows
 * dragging, vertical drags change the shared scroll state's height offset, and releasing the drag
 * hands the velocity to a settle step. The behavior's divider policy decides whether a bottom
 * stroke shows, with its color animated and read at draw time.
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

import com.instacart.design.compose.atoms.colors.animateSystemStrokeColor
import com.instacart.design.compose.atoms.colors.bottomSystemStroke
import com.instacart.design.compose.organisms.navigation.ShowBottomDivider
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.internal.settleTopNav

@Composable
internal fun TopNavigationSurface(
    behavior: TopNavigationScrollBehavior?,
    modifier: Modifier,
    color: Color,
    insets: WindowInsets,
    content: @Composable () -> Unit
) {
    // The surface draws the background, applies the insets padding, optionally handles vertical
    // drags, and draws a bottom stroke divider before laying out the content in a Box.
    val state = behavior?.state
    // Keying on state rebuilds the derived read when the state object changes; derivedStateOf
    // limits recomposition to flips of the boolean, and a null state gives false.
    val isScrolled by remember(state) {
        derivedStateOf { state?.isContentScrolled == true }
    }

    // For example, WhenScrolled with scrolled content gives true, while a missing behavior always
    // hides the divider.
    val showDivider = when (behavior?.showBottomDivider) {
        ShowBottomDivider.Always -> true
        ShowBottomDivider.Never -> false
        ShowBottomDivider.WhenScrolled -> isScrolled
        null -> false
    }

    val bottomDividerColor = animateSystemStrokeColor(showDivider)

    // Background comes before the insets padding, so the color also fills the inset area while
    // content stays inside it.
    var modifier = modifier
        .background(color)
        .windowInsetsPadding(insets)

    if (behavior != null && behavior.isDraggable) {
        // Each drag delta, in pixels, is added straight into the shared state's heightOffset.
        val draggableState = rememberDraggableState { dragAmount ->
            behavior.state.heightOffset += dragAmount
        }
        modifier = modifier.draggable(
            state = draggableState,
            orientation = Orientation.Vertical,
            onDragStopped = { velocity ->
                behavior.state.settleTopNav(
                    velocity,
                    behavior.flingAnimationSpec,
                    behavior.snapAnimationSpec
                )
            }
        )
    }

    // The animated color is read lazily by the bottomSystemStroke modifier when drawing.
    val insetBorderModifier = remember(bottomDividerColor) {
        ColorProducer { bottomDividerColor.value }
    }

    // The stroke is added before clipToBounds, so clipping also covers the divider's drawing.
    modifier = modifier
        .bottomSystemStroke(insetBorderModifier)
        .clipToBounds()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()
    }
}
