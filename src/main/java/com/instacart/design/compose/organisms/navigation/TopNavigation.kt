/*
 * Lays out a header above scrolling content and collapses or expands the header as the content
 * scrolls. A shared progress value tracks this, where 0 means expanded and 1 collapsed. The header
 * is composed three times in a SubcomposeLayout: once fixed at each end to measure the collapsed
 * and expanded heights, and once at the current progress to be shown. Those heights are stored in
 * state that a nested scroll connection on the content reads to turn vertical scroll into progress
 * changes. A change in progress recomposes the shown header, and its new height becomes the
 * content's top padding on the next measure.
 */
package com.instacart.design.compose.organisms.navigation

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.navigation.utils.LocalTopNavigationLayoutPhase
import com.instacart.design.compose.organisms.navigation.utils.TopNavigationLayoutPhase
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Adapts a TopNavigationHeader into a header lambda whose Header call gets whatever progress the
 * enclosing slot provides, so one header object serves all three measured states.
 */
@Composable
@Deprecated("")
fun TopNavigation(
    header: TopNavigationHeader,
    modifier: Modifier,
    progress: MutableFloatState = remember { mutableFloatStateOf(0f) },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (TopNavigationPadding) -> Unit
){
    TopNavigation(
        header = { header.headerContent() },
        modifier = modifier,
        progress = progress,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * The caller owns progress, and this function writes to it from scroll events, so passing a shared
 * state lets other code read the collapse state.
 */
@Composable
@Deprecated("")
fun TopNavigation(
    @SuppressLint("SlotReused") header: @Composable () -> Unit,
    modifier: Modifier,
    progress: MutableFloatState,
    contentPadding: PaddingValues,
    content: @Composable (TopNavigationPadding) -> Unit
) {
    // Both heights stay 0 until the first measure pass writes them, so scrolls before layout fall
    // into the equal-heights branch of the connection.
    val collapsedTopBarHeight = remember {
        mutableIntStateOf(0)
    }
    val expandedTopBarHeight = remember {
        mutableIntStateOf(0)
    }
    // The bottom navigation bar inset is only handed to content as bottomPadding; the layout
    // itself does not offset for it.
    val navigationBarHeight = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
    // Consumes vertical scroll to move the top bar between its collapsed and expanded heights.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val dy = available.y
                // With no range to collapse (equal heights, including before measurement), an
                // upward drag snaps progress to 1 and passes all scroll on. Skipping the math here
                // also avoids dividing by a zero range.
                if(collapsedTopBarHeight.value >= expandedTopBarHeight.value) {
                    if (dy < 0) progress.floatValue = 1f
                    return Offset.Zero
                }
                // Negative dy collapses the header before the child scrolls, while positive dy
                // goes to the child first and is handled in onPostScroll.
                if (dy < 0) return onScrollDown(dy)
                return Offset.Zero
            }

            /**
             * Adds |dy|, rounded to whole pixels, to the collapsed distance, clamps it to the full
             * range and reports the part used. For example, heights 300 and 100 give a 200 px
             * range; at progress 0.5 the distance is 100, dy -30 yields 130, progress 0.65 and
             * Offset(0, -30), while dy -150 clamps to 200, progress 1 and consumes only -100.
             */
            fun onScrollDown(dy: Float): Offset {
                val diff = expandedTopBarHeight.intValue - collapsedTopBarHeight.intValue
                val currentDiffDp = expandedTopBarHeight.intValue - collapsedTopBarHeight.intValue
                val floatDp = progress.floatValue
                val currentHeight = currentDiffDp.toFloat() * floatDp
                var newHeight = currentHeight + abs(dy).roundToInt()
                if (newHeight > diff) {
                    newHeight = diff.toFloat()
                }
                val floatingValue = newHeight.toFloat()
                val consumed = floatingValue - currentHeight
                progress.floatValue = floatingValue / currentDiffDp
                // Returned with the sign of dy so the parent subtracts it from the scroll offered
                // to the child.
                return Offset(x = 0f, y = -consumed)
            }

            /**
             * Runs after the child has scrolled, so only leftover scroll, such as a downward drag
             * once the list is at its top, expands the header.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                val dy = available.y
                if (collapsedTopBarHeight.value >= expandedTopBarHeight.value) {
                    if( dy > 0) progress.floatValue = 0f
                    return Offset.Zero
                }
                if (dy > 0) {
                    val currentDiffDp = expandedTopBarHeight.intValue - collapsedTopBarHeight.intValue
                    val floatDp = progress.floatValue
                    val currentHeight = currentDiffDp.toFloat() * floatDp
                    // With a 200 px range at progress 0.5 the distance is 100: a leftover dy of 40
                    // gives 60, progress 0.3 and consumes 40, while dy 150 clamps at 0, progress 0
                    // and consumes only 100.
                    var newHeight = currentHeight - dy
                    if (newHeight < 0) {
                        newHeight = 0f
                    }
                    val consumed = currentHeight - newHeight
                    progress.floatValue = newHeight / currentDiffDp
                    return Offset(x = 0f, y = consumed)
                }

                // Leftover upward scroll collapses further; with dy 0 the distance and progress
                // stay as they were.
                return onScrollDown(dy)
            }
        }
    }

    SubcomposeLayout(
        modifier = modifier.fillMaxSize()
    ) { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight

        // Zero minimums let each slot measure at its own size instead of being stretched to the
        // layout's minimum.
        val looseConstraints = constraints.copy(
            minWidth = 0,
            minHeight = 0
        )

        // The collapsed and expanded headers are measured only for their heights and are never
        // placed.
        val collapsedPlaceables = subcompose(TopNavSlots.TopBarCollapsed) {
            collapsedContent(header)
        }.map {
            it.measure(looseConstraints)
        }

        val maxCollapsedTopBarHeight = collapsedPlaceables.maxOfOrNull { it.height } ?: 0
        // Writing state during measure hands the heights to the scroll connection for later
        // events.
        collapsedTopBarHeight.intValue = maxCollapsedTopBarHeight

        val expandedPlaceables = subcompose(TopNavSlots.TopBarExpanded) {
            expandedContent(header)
        }.map {
            it.measure(looseConstraints)
        }

        val maxExpandedTopBarHeight = expandedPlaceables.maxOfOrNull { it.height } ?: 0
        expandedTopBarHeight.intValue = maxExpandedTopBarHeight

        val topBarPlaceables = subcompose(TopNavSlots.TopBarCurrent) {
            CompositionLocalProvider(LocalTopNavigationLayoutPhase provides TopNavigationLayoutPhase.Actual) {
                // Reading progress.floatValue inside this slot makes it recompose whenever
                // scrolling changes progress.
                topBarContent(header, progress)
            }
        }.map {
            it.measure(looseConstraints)
        }

        // An empty slot counts as height 0.
        val currentTopBarHeight = topBarPlaceables.maxOfOrNull { it.height } ?: 0

        val contentPlaceables = subcompose(TopNavSlots.Content) {
            // The Box puts the content inside the nested scroll chain, so scroll from any
            // scrollable child reaches the connection.
            Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection), contentAlignment =  Alignment.TopStart) {
                // The content fills the layout behind the top bar and gets the bar's current
                // height as top padding so it can start below it.
                content(
                    TopNavigationPadding(
                        topPadding = currentTopBarHeight.toDp(),
                        bottomPadding = navigationBarHeight,
                        contentPadding = contentPadding
                    )
                )
            }
        }.map {
            it.measure(looseConstraints)
        }

        // The layout always takes the full maximum size, whatever its children measure.
        layout(layoutWidth, layoutHeight) {
            placeTopNavigation(contentPlaceables, topBarPlaceables)
        }
    }
}

/**
 * Each key names one subcompose call per measure pass, and distinct keys keep the four slots in
 * separate compositions.
 */
private enum class TopNavSlots {
    TopBarCollapsed,
    TopBarExpanded,
    TopBarCurrent,
    Content
}

/**
 * The scroll progress a header is composed with: 0 expanded, 1 collapsed.
 */
private val LocalTopNavigationProgress = compositionLocalOf { 0f }

@Composable
private fun TopNavigationHeader.headerContent() {
    Header(LocalTopNavigationProgress.current)
}

@Composable
private fun collapsedContent(header: @Composable () -> Unit) {
    // Fixed at 1 so this composition always draws the fully collapsed header for measuring.
    CompositionLocalProvider(LocalTopNavigationProgress provides 1f) {
        header()
    }
}

@Composable
private fun expandedContent(header: @Composable () -> Unit) {
    // Fixed at 0 so this composition always draws the fully expanded header for measuring.
    CompositionLocalProvider(LocalTopNavigationProgress provides 0f) {
        header()
    }
}

@Composable
private fun topBarContent(header: @Composable () -> Unit, progress: MutableFloatState) {
    CompositionLocalProvider(LocalTopNavigationProgress provides progress.floatValue) {
        header()
    }
}

/**
 * The content fills the layout from its top-left corner; the top bar is placed after it, so it is
 * drawn above the content.
 */
private fun Placeable.PlacementScope.placeTopNavigation(
    contentPlaceables: List<Placeable>,
    topBarPlaceables: List<Placeable>
) {
    contentPlaceables.forEach { it.place(0, 0) }
    topBarPlaceables.forEach { it.place(0, 0) }
}
