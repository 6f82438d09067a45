/*
 * Lays out a collapsing top navigation bar with three slots in one row: a navigation icon at the
 * start, a title and actions at the end. An optional search row and a custom row stack below that
 * row. TopNavigationBarLayout wraps each slot in a Box tagged with a LayoutId and passes them to
 * TopAppBarMeasurePolicy. The policy finds each slot by its tag, measures and places them, and
 * writes back to the scroll behavior's state both the expanded height and how far the bar may
 * shrink. offsetPx is added to the full height, so a negative offset down to that limit trims the
 * custom row and its bottom padding off the bar's height.
 */
package com.instacart.design.compose.organisms.navigation.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import kotlin.math.max
import kotlin.math.roundToInt

private val TitleHorizontalPadding = 8.dp
private val MinNavigationRowHeight = 48.dp
private val BottomPadding = 12.dp

@Composable
internal fun TopNavigationBarLayout(
    offsetPx: Float,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    customRow: @Composable () -> Unit,
    scrollBehavior: TopNavigationScrollBehavior?,
    modifier: Modifier = Modifier,
    titleHorizontalAlignment: Alignment.Horizontal,
    horizontalPadding: Dp
) {
    // Converted with the current density so the policy, which is keyed on this value, is rebuilt
    // when density changes.
    val minNavigationRowHeightPx = with(LocalDensity.current) { MinNavigationRowHeight.roundToPx() }

    // offsetPx is one of the keys, so every scroll step that changes the offset creates a new
    // policy and triggers a fresh measure.
    val measurePolicy = remember(
        offsetPx,
        titleHorizontalAlignment,
        minNavigationRowHeightPx,
        scrollBehavior
    ) {
        TopAppBarMeasurePolicy(
            offsetPx = offsetPx,
            titleHorizontalAlignment = titleHorizontalAlignment,
            minNavigationRowHeightPx = minNavigationRowHeightPx,
            scrollBehavior = scrollBehavior
        )
    }

    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId(LayoutId.NavIcon).padding(start = horizontalPadding),
                contentAlignment = Alignment.TopStart
            ) {
                navigationIcon()
            }

            Box(
                modifier = Modifier
                    .layoutId(LayoutId.Title)
                    .padding(horizontal = TitleHorizontalPadding),
                contentAlignment = Alignment.TopStart
            ) {
                title()
            }

            Box(
                modifier = Modifier
                    .layoutId(LayoutId.Actions)
                    .padding(end = horizontalPadding),
                contentAlignment = Alignment.TopStart
            ) {
                actions()
            }

            var customRowContainerModifier = Modifier
                .layoutId(LayoutId.CustomRow)
                .clipToBounds()

            // Hide the custom row from accessibility once the bar is mostly collapsed
            if ((scrollBehavior?.state?.collapsedFraction ?: 0f) > 0.1f) {
                // An empty clearAndSetSemantics block drops the row's children from the semantics
                // tree. For example, a collapsedFraction of 0.2 hides it, while a null scroll
                // behavior counts as 0 and never does.
                customRowContainerModifier = customRowContainerModifier.then(Modifier.clearAndSetSemantics { })
            }

            Box(
                modifier = customRowContainerModifier,
                contentAlignment = Alignment.TopStart
            ) {
                customRow()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Measures the tagged slots and places them. Slots are found by LayoutId rather than by position,
 * so the order of the Box children does not matter.
 */
internal class TopAppBarMeasurePolicy(
    private val offsetPx: Float,
    private val titleHorizontalAlignment: Alignment.Horizontal,
    private val minNavigationRowHeightPx: Int,
    private val scrollBehavior: TopNavigationScrollBehavior?
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws if no child carries this tag, so NavIcon, Actions, Title and CustomRow must
        // always be emitted. minWidth is dropped so a slot can be narrower than the bar.
        val navigationIconPlaceable = measurables.first { it.layoutId == LayoutId.NavIcon }.measure(
            constraints.copy(minWidth = 0)
        )
        val actionsPlaceable = measurables.first { it.layoutId == LayoutId.Actions }.measure(
            constraints.copy(minWidth = 0)
        )
        // With unbounded width the title is left unbounded too, because subtracting the side slots
        // from Infinity would give a meaningless number.
        val maxTitleWidth = if (constraints.maxWidth == Constraints.Infinity) {
            constraints.maxWidth
        } else {
            when (titleHorizontalAlignment) {
                // Reserves the wider side slot on both sides so the title stays truly centered.
                // Example: maxWidth 360, icon 48 and actions 96 give 360 - 192 = 168.
                Alignment.CenterHorizontally -> (constraints.maxWidth -
                    maxOf(navigationIconPlaceable.width, actionsPlaceable.width) * 2
                    ).coerceAtLeast(0)
                else -> (constraints.maxWidth - navigationIconPlaceable.width -
                    actionsPlaceable.width
                    ).coerceAtLeast(0)
            }
        }
        val titlePlaceable = measurables
            .first { it.layoutId == LayoutId.Title }
            .measure(constraints.copy(minWidth = 0, maxWidth = maxTitleWidth))

        // The search row is optional, so a missing slot yields null and later counts as zero
        // height.
        val searchRowPlaceable = measurables
            .firstOrNull { it.layoutId == LayoutId.SearchRow }
            ?.measure(constraints.copy(minWidth = 0))

        val customRowPlaceable = measurables
            .first { it.layoutId == LayoutId.CustomRow }
            .measure(constraints.copy(minWidth = 0))

        // The bottom padding exists only under a visible custom row, so an empty row adds no
        // space.
        val bottomPadding = if (customRowPlaceable.height > 0) {
            BottomPadding.roundToPx()
        } else {
            0
        }

        // The limit is negative because the offset shrinks the bar. Example: a 40px row plus 36px
        // of padding gives -76, so the bar can collapse by exactly that strip.
        val heightOffsetLimit =
            -(customRowPlaceable.height + bottomPadding).toFloat()

        val contentHeight = max(
            navigationIconPlaceable.height,
            max(titlePlaceable.height, actionsPlaceable.height)
        )
        // The row never falls below the minimum height, even when every slot is smaller.
        val navRowHeight = contentHeight.coerceAtLeast(minNavigationRowHeightPx)
        val searchRowHeight = searchRowPlaceable?.height ?: 0
        val totalHeight = navRowHeight + searchRowHeight + customRowPlaceable.height + bottomPadding

        // Example: a totalHeight of 220 with offsetPx -76 gives a bar height of 144.
        val topAppBarHeight = totalHeight + offsetPx.roundToInt()

        // Values are compared first, so only a changed value is written and repeated measure
        // passes leave the state untouched.
        if (
            scrollBehavior?.state?.heightOffsetLimit != heightOffsetLimit
        ) {
            scrollBehavior?.state?.heightOffsetLimit = heightOffsetLimit
        }

        if (scrollBehavior?.state?.expandedHeight != totalHeight) {
            scrollBehavior?.state?.expandedHeight = totalHeight
        }

        val searchRowOffset = searchRowPlaceable?.height ?: 0

        // Clamped at 0 for an offset larger than the full height, since a layout cannot have a
        // negative size.
        return layout(constraints.maxWidth, topAppBarHeight.coerceAtLeast(0)) {
            // The arrangement is fixed here, so titleY always takes the centered branch.
            val titleVerticalArrangement = Alignment.CenterVertically

            val navigationIconX = 0
            val navigationIconY = (navRowHeight / 2) - (navigationIconPlaceable.height / 2)
            navigationIconPlaceable.placeRelative(navigationIconX, navigationIconY)

            val titleX = when (titleHorizontalAlignment) {
                Alignment.CenterHorizontally ->
                    (constraints.maxWidth - titlePlaceable.width) / 2

                // An end-aligned title sits immediately before the actions. Example: 360 - 100 -
                // 96 = 164.
                Alignment.End -> constraints.maxWidth -
                    titlePlaceable.width - actionsPlaceable.width

                else -> navigationIconPlaceable.width
            }

            val titleY = when (titleVerticalArrangement) {
                Alignment.CenterVertically -> ((navRowHeight - titlePlaceable.height) / 2)
                Alignment.Bottom -> navRowHeight - titlePlaceable.height
                else -> 0
            }

            titlePlaceable.placeRelative(titleX, titleY)

            // The actions are pinned flush to the bar's end edge.
            val actionsX = constraints.maxWidth - actionsPlaceable.width
            val actionsY = (navRowHeight - actionsPlaceable.height) / 2
            actionsPlaceable.placeRelative(actionsX, actionsY)

            searchRowPlaceable?.let {
                it.placeRelative(
                    x = 0,
                    y = navRowHeight
                )
            }

            // The custom row's y ignores offsetPx, so shrinking the bar height cuts it from the
            // bottom rather than sliding it up.
            customRowPlaceable.placeRelative(
                x = 0,
                y = navRowHeight + searchRowOffset
            )
        }
    }
}

/**
 * The slots of the top navigation bar layout.
 */
internal enum class LayoutId {
    NavIcon,
    Title,
    Actions,
    SearchRow,
    CustomRow
}
