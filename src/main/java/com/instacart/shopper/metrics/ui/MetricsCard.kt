package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.Card

/**
 * MetricsCard is a composable that displays a card with a list of [MetricsContentSpec] composables.
 *
 * @param spec The [MetricsCardSpec] that defines the content and style of the card.
 * @param modifier The [Modifier] to be applied to the card.
 */
@Composable
fun MetricsCard(
    spec: MetricsCardSpec,
    modifier: Modifier = Modifier
) {
  // Only this public entry point adds the horizontal keyline inset. MetricsCardInternal adds
  // vertical padding alone, so its direct callers set their own side inset.
  MetricsCardInternal(spec, modifier.padding(horizontal = Keyline))
}

@Composable
internal fun MetricsCardInternal(
    spec: MetricsCardSpec,
    modifier: Modifier = Modifier,
) {
  // Elevation is 4dp when elevated, otherwise 0dp. A null background falls back to surfaceColor(),
  // and a null borderColor draws no border.
  Card(
      modifier = modifier.padding(vertical = 8.dp),
      elevation = if (spec.elevated) 4.dp else 0.dp,
      shape = RoundedCornerShape(8.dp),
      color = spec.backgroundColor?.value() ?: surfaceColor(),
      border = spec.borderColor?.let {
        BorderStroke(width = 1.dp, color = it.value())
      },
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Contents are drawn top to bottom in list order. An empty list gives an empty card.
      spec.contents.forEach { contentSpec ->
        MetricsContent(contentSpec)
      }
    }
  }
}
