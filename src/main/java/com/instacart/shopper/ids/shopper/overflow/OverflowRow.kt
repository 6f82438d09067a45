/*
 * Lays out composable children left to right in a single row, measuring the overflow content first
 * so its total width is reserved before any main item is admitted. Main children are measured in
 * order, and the first one that would pass the remaining width ends the loop, dropping it and
 * every later item. The overflow content is measured every time but placed only when something was
 * dropped.
 */
package com.instacart.shopper.ids.shopper.overflow

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * Displays as many items of [content] as fit in one row.
 * If not all of [content] fits, [overflowContent] is shown after the items that do fit.
 */
@Composable fun OverFlowRow(content: @Composable () -> Unit, overflowContent: @Composable () -> Unit, modifier: Modifier = Modifier) =
   SubcomposeLayout(modifier) { constraints ->

      val measuredOverflowContent = subcompose("overflow") { overflowContent() }
         .map { it.measure(constraints) }

      var overflowContentRequiredWidth = 0
      measuredOverflowContent.forEach { placeable ->
         overflowContentRequiredWidth += placeable.width
      }

      // For example, with maxWidth 300 and overflow width 40, main items get 260. This reservation
      // applies even when every item would fit in the full 300.
      val mainContentMaxWidth = constraints.maxWidth - overflowContentRequiredWidth

      var hasOverflow = false
      val placeables = mutableListOf<Placeable>()

      var width = 0
      for (measuredMainContent in subcompose("main") { content() }) {
         // Each item is measured against the full constraints, not the remaining width, so an item
         // is shown whole or not at all.
         val placeable = measuredMainContent.measure(constraints)
         // With widths 100, 100, 100 and a budget of 260, the total reaches 200 after two items,
         // and the third gives 300 > 260, so the row overflows.
         if (placeable.width + width > mainContentMaxWidth) {
            hasOverflow = true
            break
         }

         placeables.add(placeable)
         width += placeable.width
      }

      // The overflow width counts toward the layout width only when the overflow content is shown.
      if (hasOverflow) {
         width += overflowContentRequiredWidth
      }

      val measuredContent = if (hasOverflow) placeables + measuredOverflowContent else placeables

      // Row height is the tallest shown item; items are placed vertically centered
      var rowHeight = 0
      measuredContent.forEach { placeable ->
         if (placeable.height > rowHeight) rowHeight = placeable.height
      }

      layout(width, rowHeight) {
         var x = 0
         // Items sit edge to edge with no spacing, and placeRelative mirrors the positions in
         // right-to-left layouts.
         placeables.forEach { placeable ->
            placeable.placeRelative(x, (rowHeight - placeable.height) / 2)
            x += placeable.width
         }
         if (hasOverflow) {
            measuredOverflowContent.forEach { placeable ->
               placeable.placeRelative(x, (rowHeight - placeable.height) / 2)
               x += placeable.width
            }
         }
      }
   }

@Preview
@Composable
private fun OverFlowPreview() {
   PreviewThemeShopper {
      OverFlowRow(
         content = { repeat(10) { BasicText("Item $it ") } },
         overflowContent = { BasicText("...") },
      )
   }
}
