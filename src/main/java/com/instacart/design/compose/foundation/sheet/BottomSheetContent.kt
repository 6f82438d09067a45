/*
 * Provides bottom sheet building blocks: a button column whose stroke color animates by whether a
 * scroll state can still scroll forward, a scrollable content column, and a full-height preview
 * that stacks a scrim under a sheet surface. Both BottomSheetButtons overloads reduce their scroll
 * state to one boolean, animate it into a color, and hand that State to the shared private
 * implementation.
 */
package com.instacart.design.compose.foundation.sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.instacart.design.compose.atoms.colors.animateSystemStrokeColor
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.colors.systemStrokeDrawer

@Composable
internal fun BottomSheetButtons(
    scrollState: ScrollableState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // derivedStateOf makes readers recompose only when canScrollForward flips, not on every scroll
    // offset change, and remember keeps that derived state across recompositions.
    val state = remember {
        derivedStateOf { scrollState.canScrollForward }
    }
    // The animated color is passed as a State, so the impl reads it inside the drawer lambda
    // rather than at this call.
    BottomSheetButtonsImpl(
        state = animateSystemStrokeColor(state.value),
        modifier = modifier,
        content = content
    )
}

/**
 * The stroke drawer is the outermost modifier, so its drawing wraps the surface background drawn
 * inside it.
 */
@Composable
private fun BottomSheetButtonsImpl(
    state: State<Color>,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The surface background also covers the navigation bar inset
    Column(
        modifier = modifier
            .drawWithContent(systemStrokeDrawer { state.value })
            .background(surfaceColor(), shape = RectangleShape)
            .navigationBarsPadding(),
        content = content
    )
}

@Composable
internal fun PreviewModalSheet(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Full height with BottomCenter alignment pins the sheet surface to the bottom over a filled
    // background.
    Box(
        modifier = modifier
            .fillMaxHeight(1f)
            .background(backgroundColor(), RectangleShape),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Emitted before the surface, so the Box stacks the surface above the scrim.
        Scrim(true) {}
        SheetSurface { content() }
    }
}

@Composable
fun ColumnScope.ScrollableSheetContent(
    modifier: Modifier = Modifier,
    state: ScrollState,
    content: @Composable ColumnScope.() -> Unit
) {
    // weight(1f, fill = false) caps the column at the height its siblings leave but lets it shrink
    // to fit its content. In a 600 px parent with 100 px of buttons, 900 px of content gets 500 px
    // and scrolls, while 200 px of content stays 200 px.
    Column(
        modifier = modifier
            .verticalScroll(state)
            .weight(1f, fill = false),
        content = content
    )
}

@Composable
internal fun BottomSheetButtons(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Same derivation as the ScrollableState overload, reading the lazy list's forward-scroll flag
    // instead.
    val state = remember {
        derivedStateOf { lazyListState.canScrollForward }
    }
    BottomSheetButtonsImpl(
        state = animateSystemStrokeColor(state.value),
        modifier = modifier,
        content = content
    )
}
