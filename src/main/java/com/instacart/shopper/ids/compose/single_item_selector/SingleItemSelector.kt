/*
 * Lays out a row of selectable items with a ring indicator that slides to the selected one. A
 * SubcomposeLayout first composes and measures every item and gives them all the width of the
 * widest. It then computes evenly spaced slot positions. During placement it composes the
 * indicator for the selected slot, so the indicator sees final positions and draws over the items.
 * Scrollable mode sizes the row to its content inside a horizontal scroll, while Fixed mode
 * spreads the items across the available width.
 */
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.utils.into

/**
 * The indicator asks for this size, but the width and height constraints the selector passes down
 * override it, so the ring ends up the slot's width by the row's height.
 */
val IndicatorMinSize = 32.dp
val ItemsGapWidth = 8.dp
val ScrollableItemMinWidth = 72.dp
val ScrollableItemMaxWidth = 264.dp
val SingleItemSelectorVerticalPadding = 12.dp
/**
 * Each slot begins with half a gap of leading space, so subtracting that half here puts the first
 * item's edge on the keyline.
 */
val SingleItemSelectorHorizontalPadding = Keyline - ItemsGapWidth / 2

@Composable
fun SingleItemSelector(
    spec: SingleItemSelectorSpec,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = SingleItemSelectorHorizontalPadding,
        vertical = SingleItemSelectorVerticalPadding
    )
) {

    val paddedModifier = modifier
        .selectableGroup()
        .padding(paddingValues)
    // Under horizontalScroll the layout is measured with unbounded width, so the row can exceed
    // the viewport; Fixed keeps the bounded width that the per-item division below needs.
    val scrollableModifier = when (spec.mode) {
        SelectorMode.Scrollable -> {
            paddedModifier.then(Modifier.horizontalScroll(rememberScrollState()))
        }
        SelectorMode.Fixed -> {
            paddedModifier
        }
    }

    Box(
        modifier = scrollableModifier
    ) {
        SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
            val selectorItems = subcompose(ItemSlots.Item) {
                spec.items.forEachIndexed { index, item ->
                    SingleSelectorItem(
                        selected = index == spec.selectedItemIndex,
                        onClick = index into spec.onItemClick,
                        label = item.text,
                        labelStyle = item.style,
                        colorSelected = item.colorSelected,
                        colorUnselected = item.colorUnselected
                    )
                }
            }

           // Chooses the min and max width every item is measured with, depending on both the
           // selector mode and the indicator mode.
           val (itemMinWidth, itemMaxWidth) = when(spec.mode) {
                SelectorMode.Scrollable -> {
                    when(spec.indicator) {
                        IndicatorMode.Fill -> {
                            ScrollableItemMinWidth.roundToPx() to ScrollableItemMaxWidth.roundToPx()
                        }
                        IndicatorMode.WrapMax -> {
                            // WrapMax lowers the minimum from 72dp to the widest label's min
                            // intrinsic width when that is smaller, so short labels are not padded
                            // out to 72dp.
                            minOf(
                                selectorItems.maxOf { it.minIntrinsicWidth(0) },
                                ScrollableItemMinWidth.roundToPx()
                            ) to ScrollableItemMaxWidth.roundToPx()
                        }
                    }
                }
                SelectorMode.Fixed -> {
                    // Splits the width evenly and reserves one gap per item, e.g. 1000px across 4
                    // items with a 21px gap gives 250 − 21 = 229px per item.
                    val itemWidth = constraints.maxWidth / selectorItems.size - ItemsGapWidth.roundToPx()
                    when(spec.indicator) {
                        IndicatorMode.Fill -> {
                            itemWidth to itemWidth
                        }
                        IndicatorMode.WrapMax -> {
                            minOf(selectorItems.maxOf { it.minIntrinsicWidth(0) }, itemWidth) to itemWidth
                        }
                    }
                }
            }

            val itemConstraints = constraints.copy(
                minWidth = itemMinWidth,
                maxWidth = itemMaxWidth
            )

            val selectorPlaceables = selectorItems.map { it.measure(itemConstraints) }
            // Every slot uses the tallest height and the widest width, so all slots are uniform
            // even when labels differ.
            val selectorItemHeight = selectorPlaceables.maxOf { it.height }
            val maxSelectorItemWidth = selectorPlaceables.maxOf { it.width }

            val summaryItemsWidth = selectorPlaceables.size * maxSelectorItemWidth

            val itemsGapWidth = ItemsGapWidth.roundToPx()
            val summaryGapsWidth = selectorPlaceables.size * itemsGapWidth - 1
            val selectorWidthContent = summaryItemsWidth + summaryGapsWidth

            val selectorWidth = when(spec.mode) {
                SelectorMode.Scrollable -> {
                    selectorWidthContent
                }
                SelectorMode.Fixed -> {
                    constraints.maxWidth
                }
            }
            val itemSelectorContentOverlap = when(spec.mode) {
                SelectorMode.Scrollable -> {
                    0
                }
                SelectorMode.Fixed -> {
                    // In Fixed mode, whatever width the items and gaps leave unused is shared
                    // equally and added to each slot's stride; integer division drops any
                    // remainder.
                    val widthWithGaps = constraints.maxWidth - selectorWidthContent
                    widthWithGaps / selectorItems.size
                }
            }.toDp()

            val maxItemWidthDp = maxSelectorItemWidth.toDp()
            // Slot left = (gap + width + share) × index + gap/2 + share/2; with an 8dp gap, 80dp
            // width and no share, item 0 sits at 4dp and item 1 at 92dp.
            val selectorItemsPositions = selectorPlaceables.indices.map { index ->
                ItemPosition(
                    left = (ItemsGapWidth + maxItemWidthDp + itemSelectorContentOverlap) * index +
                            (ItemsGapWidth / 2 + itemSelectorContentOverlap / 2),
                    width = maxItemWidthDp
                )
            }

            // Items are placed before the indicator is composed, so the indicator is drawn on top
            // of them.
            layout(selectorWidth, selectorItemHeight) {
                selectorPlaceables.forEachIndexed { index, it ->
                    it.placeRelative(selectorItemsPositions[index].left.roundToPx(), 0)
                }

                // draw indicator
                subcompose(ItemSlots.Indicator) {
                    // selectedItemIndex must be a valid index into items, because it indexes both
                    // the positions and the item list.
                    val currentItemPosition = selectorItemsPositions[spec.selectedItemIndex]
                    Indicator(
                        modifier = Modifier
                            .composed {
                                // Inside composed, the animation keeps its own remembered state,
                                // so changing the selection slides the offset to the new left over
                                // 250ms instead of jumping.
                                val offset by animateDpAsState(
                                    targetValue = currentItemPosition.left,
                                    animationSpec = tween(
                                        durationMillis = 250,
                                        easing = FastOutSlowInEasing
                                    )
                                )
                                fillMaxWidth()
                                    .wrapContentSize()
                                    .offset(x = offset)
                                    .width(currentItemPosition.width)
                            },
                        color = spec.items[spec.selectedItemIndex].colorSelected.value()
                    )
                }.forEach {
                    // Pins the indicator's height to the row height; its horizontal position comes
                    // only from the animated offset, so it is placed at the origin.
                    it.measure(Constraints(
                        minHeight = selectorItemHeight,
                        maxHeight = selectorItemHeight
                    )).placeRelative(0, 0)
                }
            }
        }
    }
}

/**
 * Draws a 1.5dp circular border; under the width and height it is given, CircleShape produces a
 * pill around the selected item.
 */
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    Box(
        modifier = modifier
            .size(IndicatorMinSize)
            .border(
                width = 1.5.dp,
                color = color,
                shape = CircleShape
            )
    )
}
