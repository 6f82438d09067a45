/*
 * Draws a row of tabs with an underline under the selected one. The public overloads turn text tab
 * specs and padding into a call to the internal `Tabs`, which lays out its children with a custom
 * measure policy. During measurement, that policy stores each tab's left edge, its width and the
 * row height in a shared state. The surrounding `Box` reads that state back to place an animated
 * `TabsIndicator` over the laid-out row. Because the positions are only known after a measure
 * pass, the indicator appears from the next composition on.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.molecules.specs.TabMode
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.design.compose.utils.into

/**
 * Thickness of the underline; half of it is also the corner radius used in `Indicator`.
 */
private val IndicatorHeight: Dp = 2.dp
private val TabContainerHorizontalPadding: Dp = 12.dp
private val TabContainerVerticalPadding: Dp = TabContainerHorizontalPadding

/**
 * Applies the same 12dp on all four sides, because the vertical padding equals the horizontal one.
 */
private val DefaultTabsPadding = PaddingValues(TabContainerVerticalPadding)

@Composable
fun Indicator(
    modifier: Modifier,
    color: Color
) {
    // The clip gives the bar rounded ends even though the background itself is drawn as a
    // rectangle.
    Box(
        modifier = modifier
            .height(IndicatorHeight)
            .clip(RoundedCornerShape(IndicatorHeight / 2f))
            .background(color, shape = RectangleShape)
    )
}

@Composable
fun Tabs(
    tabs: TabsSpec.TextTabs,
    modifier: Modifier,
    padding: PaddingValues
) {
    Tabs(
        index = tabs.selectedTabIndex,
        mode = tabs.mode,
        modifier,
        padding
    ) {
        // Only the tab whose position equals `selectedTabIndex` is marked selected, and its index
        // goes to `onTabClick` through `into`.
        tabs.tabs.forEachIndexed { index, tab ->
            Tab(
                label = tab,
                selected = index == tabs.selectedTabIndex,
                onClick = index into tabs.onTabClick
            )
        }
    }
}

@Composable
@Deprecated("Use Tabs overload that has padding param")
fun Tabs(
    tabs: TabsSpec.TextTabs,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = TabContainerVerticalPadding,
    topPadding: Dp = TabContainerVerticalPadding,
    horizontalPadding: Dp = TabContainerHorizontalPadding
) {
    // The one horizontal value is used for both start and end, so this overload cannot make the
    // two sides differ.
    Tabs(
        tabs,
        modifier,
        PaddingValues(
            start = horizontalPadding,
            top = topPadding,
            end = horizontalPadding,
            bottom = bottomPadding
        )
    )
}

@Composable
private fun TabsIndicator(heightPx: Int, tabPosition: TabPosition, color: Color, modifier: Modifier) {
    val density = LocalDensity.current
    val easing = FastOutSlowInEasing

    // The offset is animated in whole pixels and the width in Dp, both over 250ms with the same
    // easing, so the bar slides and resizes together.
    val indicatorOffset by animateIntAsState(
        targetValue = tabPosition.leftPx,
        animationSpec = tween(
            durationMillis = 250,
            easing = easing
        ),
        label = "indicator offset"
    )

    val indicatorWidth = animateDpAsState(
        targetValue = with(density) {
            tabPosition.widthPx.toDp()
        },
        animationSpec = tween(
            durationMillis = 250,
            easing = easing
        ),
        label = "indicator width"
    )

    // The box is as tall as the measured tab row and the bar sits at its bottom start, so the
    // underline is drawn along the bottom edge of the tabs.
    Box(
        modifier = modifier.height(with(density) { heightPx.toDp() }),
        contentAlignment = Alignment.TopStart
    ) {
        Indicator(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset { IntOffset(x = indicatorOffset, y = 0) }
                .width(indicatorWidth.value),
            color = color
        )
    }
}

@Composable
internal fun Tabs(
    index: Int,
    mode: TabMode,
    modifier: Modifier,
    padding: PaddingValues = DefaultTabsPadding,
    color: DesignColor = ColorSpec.Default,
    content: @Composable () -> Unit
) {
    // Written by the measure policy and read during composition; remembered once, so it outlives
    // policy rebuilds when `mode` changes.
    val measurementState = remember { mutableStateOf(TabMeasurements.Empty) }
    // The scroll goes on the outer `Box` so that the row and its indicator scroll together.
    val scrollMod = if (mode == TabMode.Scrollable) Modifier.horizontalScroll(rememberScrollState()) else Modifier
    val measurePolicy = remember(mode) {
        MeasurePolicy { measurables, constraints ->
            if (measurables.isEmpty()) {
                // Clears the stored positions only if they are not already empty, which avoids a
                // state write, and the recomposition it causes, on every measure.
                if (measurementState.value.positions.isNotEmpty() || measurementState.value.heightPx != 0) {
                    measurementState.value = TabMeasurements.Empty
                }
                return@MeasurePolicy layout(constraints.constrainWidth(0), constraints.constrainHeight(0)) {}
            }

            val placeables: List<Placeable>
            var width: Int
            when (mode) {
                TabMode.Fixed -> {
                    // Every tab gets an equal share of the available width
                    val tabWidth = constraints.maxWidth / measurables.size
                    val tabConstraints = constraints.copy(minWidth = tabWidth, maxWidth = tabWidth)
                    placeables = measurables.map { it.measure(tabConstraints) }
                    width = constraints.maxWidth
                }
                TabMode.Scrollable -> {
                    // Tabs are measured at their own width with no upper bound, which is why this
                    // mode needs the horizontal scroll.
                    val tabConstraints = constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity)
                    placeables = measurables.map { it.measure(tabConstraints) }
                    width = placeables.sumOf { it.width }
                }
            }

            var height = placeables.maxByOrNull { it.height }?.height ?: 0
            var left = 0
            // Running left edges: widths 100, 150 and 80 give (0,100), (100,150) and (250,80).
            val positions = placeables.map { placeable ->
                TabPosition(left, placeable.width).also { left += placeable.width }
            }

            // Coerced only after positions are computed, so a larger minimum size never shifts the
            // tabs.
            height = height.coerceAtLeast(constraints.minHeight)
            width = width.coerceAtLeast(constraints.minWidth)

            val measurements = TabMeasurements(positions, height)
            // Writes only when the value differs under `!=`, so that a layout which has not
            // changed does not cause another recomposition.
            if (measurementState.value != measurements) {
                measurementState.value = measurements
            }

            layout(width, height) {
                placeables.forEachIndexed { i, placeable ->
                    placeable.placeRelative(positions[i].leftPx, 0)
                }
            }
        }
    }
    Box(modifier = modifier.selectableGroup().then(scrollMod), contentAlignment = Alignment.TopStart) {
        Layout(
            content = content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            measurePolicy = measurePolicy
        )

        val measurements = measurementState.value
        // No indicator is drawn before the first measure, while the height is 0, or when `index`
        // is negative or past the last tab.
        if (measurements.heightPx > 0 && (index in measurements.positions.indices)) {
            val tabPosition = measurements.positions[index]
            TabsIndicator(
                heightPx = measurements.heightPx,
                tabPosition = tabPosition,
                color = color.value(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
            )
        }
    }
}

@Composable
fun Tabs(
    tabs: TabsSpec.TextTabs,
    modifier: Modifier = Modifier
) {
    // Falls back to the default 12dp padding on all sides.
    Tabs(tabs, modifier, DefaultTabsPadding)
}
