/*
 * Shows a group of selectable pills wrapped in a coachmark, followed by the content for the
 * selected pill. MetricsSelectorsRow reads everything from a MetricsSelectorsRowSpec:
 * coachmarkSpec goes to Coachmark, each selector's PillSpec goes to MultilinePillGroup, and each
 * item of the chosen selector's content is rendered with MetricsContent. No selection state is
 * held here. The caller rebuilds the spec with new selected flags after a pill's onClick, as the
 * preview does with remembered state.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.MultilinePillGroup
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.PillSpec

/**
 * The shown content comes from the first selector whose pill is marked selected. For flags false,
 * true, false that is the second selector's content. With no pill selected it falls back to the
 * first selector. With an empty selectors list, ifEmpty turns the list into null, so only the
 * coachmark and the pill group render.
 */
@Composable
internal fun MetricsSelectorsRow(
  spec: MetricsSelectorsRowSpec,
  modifier: Modifier = Modifier
) {
  // animateContentSize lets the column's height change smoothly when the chosen selector's content
  // list differs in length from the previous one.
  Column(
    modifier = modifier.animateContentSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The pill group is the content slot of Coachmark, which receives coachmarkSpec unchanged.
    Coachmark(
      coachmarkSpec = spec.coachmarkSpec,
      modifier = Modifier.fillMaxWidth(),
    ) {
      // Only the inner PillSpec is passed, so the MetricsPillSpec key is not used here. Pill
      // clicks reach the caller only through each PillSpec's onClick.
      MultilinePillGroup(
        pills = spec.selectors.map { it.pill.pill },
        modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp)
      )
    }
    // Display content of the selected pill, falling back to the first one.
    spec.selectors
      .ifEmpty { null }
      ?.let { pills -> pills.firstOrNull { selector -> selector.pill.pill.selected } ?: pills.first() }
      ?.content
      ?.forEach { content -> MetricsContent(spec = content) }
  }
}

@Preview
@Composable
private fun MetricsSelectorsPreview() {
  val goldPillContent = listOf(
    MetricsTextSpec(textSpec = "Gold pill is selected".toTextSpec(), textAlign = TextAlign.Start),
  )
  val platinumPillContent = listOf(
    MetricsTextSpec(textSpec = "Platinum pill is selected".toTextSpec(), textAlign = TextAlign.Start),
  )
  val diamondPillContent = listOf(
    MetricsTextSpec(textSpec = "Diamond pill is selected".toTextSpec(), textAlign = TextAlign.Start),
  )
  // The preview starts at index 1, so Platinum is selected. Each pill's onClick writes its own
  // index, and the next recomposition recomputes every selected flag.
  var selectedPillIndex by remember { mutableIntStateOf(1) }
  // onDismiss sets this to false, which the rebuilt CoachmarkSpec then passes as expanded.
  var coachmarkExpanded by remember { mutableStateOf(true) }

  PreviewThemeShopper {
    Box(
      modifier = Modifier
          .statusBarsPadding()
          .fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      // The list is built inside composition, so the selected comparisons are re-evaluated from
      // selectedPillIndex whenever it changes.
      val selectors = listOf(
        MetricsSelectorsRowSpec.MetricsSelectorSpec(
          pill = MetricsSelectorsRowSpec.MetricsPillSpec(
            pill = PillSpec(
              label = "Gold".toTextSpec(),
              onClick = { selectedPillIndex = 0 },
              selected = selectedPillIndex == 0,
            ),
            key = Any(),
          ),
          content = goldPillContent,
        ),
        MetricsSelectorsRowSpec.MetricsSelectorSpec(
          pill = MetricsSelectorsRowSpec.MetricsPillSpec(
            pill = PillSpec(
              label = "Platinum".toTextSpec(),
              onClick = { selectedPillIndex = 1 },
              selected = selectedPillIndex == 1,
            ),
            key = Any(),
          ),
          content = platinumPillContent,
        ),
        MetricsSelectorsRowSpec.MetricsSelectorSpec(
          pill = MetricsSelectorsRowSpec.MetricsPillSpec(
            pill = PillSpec(
              label = "Diamond".toTextSpec(),
              onClick = { selectedPillIndex = 2 },
              selected = selectedPillIndex == 2,
            ),
            key = Any(),
          ),
          content = diamondPillContent,
        ),
      )

      MetricsSelectorsRow(
        spec = MetricsSelectorsRowSpec(
          selectors = selectors,
          coachmarkSpec = CoachmarkSpec(
            expanded = coachmarkExpanded,
            text = "Tier requirements have changed. Learn more".toTextSpec(),
            position = CoachmarkPosition.AboveAnchor,
            onDismiss = { coachmarkExpanded = false },
          ),
          key = Any(),
        ),
      )
    }
  }
}
