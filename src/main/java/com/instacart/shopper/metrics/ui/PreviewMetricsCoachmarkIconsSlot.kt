/*
 * Previews a MetricsFlexibleRow whose leading icon is a search icon wrapped in a
 * MetricsCoachmarkIconsSlot. The coachmark's expanded flag is read from local state, and its
 * onDismiss callback sets that state to false. Dismissing the coachmark in an interactive preview
 * therefore recomposes the row with a new spec where expanded is false.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.shopper.ids.compose.text.AttributedText

@Preview
@Composable
internal fun PreviewMetricsCoachmarkIconsSlot() {
  // Starts as true so the coachmark is expanded on first render, and remember keeps the value
  // across recompositions.
  var expanded by remember { mutableStateOf(true) }
  PreviewThemeShopper {
    // The 180dp top padding leaves space above the row for the coachmark, which is placed
    // AboveAnchor.
    MetricsFlexibleRow(
        spec = MetricsFlexibleRowSpec(
            leading = MetricsFlexibleRowSpec.RowContent(
                label1 = AttributedText(
                    text = "Row with coachmark".toTextSpec(),
                    color = ColorSpec.SystemGrayscale80,
                    style = TextStyleSpec.BodyEmphasized,
                ),
                leadingIcon = MetricsCoachmarkIconsSlot(
                  iconSlot = Icons.Search,
                  coachmarkSpec = CoachmarkSpec(
                      expanded = expanded,
                      text = "Leading coachmark text".toTextSpec(),
                      position = CoachmarkPosition.AboveAnchor,
                      onDismiss = { expanded = false },
                  ),
                )
            )
        ),
        modifier = Modifier
            .wrapContentSize()
            .padding(top = 180.dp)
    )
  }
}
