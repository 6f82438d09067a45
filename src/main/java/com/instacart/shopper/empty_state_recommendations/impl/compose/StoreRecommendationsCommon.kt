/*
 * Shared Compose building blocks for store recommendation rows: an icon-and-text line, parking and
 * promo lines built on it, a navigation icon, and a base row layout. ParkingInfo and Promo render
 * nothing when their data is null. StoreRecommendationBaseRow takes caller-supplied slots and lays
 * them out as logo, weighted content column and trailing icon, with a separator placed below that
 * row.
 */
package com.instacart.shopper.empty_state_recommendations.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.empty_state_recommendations.impl.IconTextState
import com.instacart.shopper.ids.shopper.circleicons.CircleIcon
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec

@Composable
internal fun IconText(
  state: IconTextState,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.Top
  ) {
    // The icon is optional; when it is null, the text starts at the row's start edge.
    if (state.icon != null) {
      // The row is top-aligned, so the 2dp top padding moves the 14dp icon down, and the end
      // padding keeps it apart from the text.
      IconBox(
        state.icon,
        modifier = Modifier
          .padding(
            top = 2.dp,
            end = 2.dp
          )
          .size(14.dp)
      )
    }

    Text(
      text = state.text.text,
      style = state.text.styleSpec,
      color = state.text.colorSpec.value()
    )
  }
}

@Composable
internal fun NavIcon(
  spec: CircleIconSpec?,
  modifier: Modifier = Modifier,
  invisible: Boolean = false
) {
  // If invisible is true, it wins over a non-null spec. If invisible is false and spec is null,
  // nothing is emitted and no space is reserved.
  when {
    // An invisible icon still reserves its space
    invisible -> Spacer(modifier.size(NavIconSize.dp))
    spec != null -> CircleIcon(spec, modifier = modifier)
  }
}

@Composable
internal fun ParkingInfo(
  parkingData: IconTextState?,
  modifier: Modifier = Modifier
) {
  // A null parkingData emits nothing, so no IconText is composed at all.
  if (parkingData != null) {
    IconText(parkingData, modifier = modifier)
  }
}

@Composable
internal fun Promo(
  promo: IconTextState?,
  modifier: Modifier = Modifier
) {
  if (promo != null) {
    IconText(promo, modifier = modifier)
  }
}

@Composable
internal fun StoreRecommendationBaseRow(
  logo: @Composable RowScope.() -> Unit,
  content: @Composable ColumnScope.() -> Unit,
  icon: @Composable RowScope.() -> Unit,
  separator: @Composable ColumnScope.() -> Unit,
  contentAlignment: Alignment.Vertical,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier
      .padding(top = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(verticalAlignment = contentAlignment) {
      logo()

      // weight(1f, true) gives the content all the width left over after the logo and icon, which
      // pushes the icon to the row's end.
      Box(
        modifier = Modifier.weight(1f, true),
        contentAlignment = Alignment.TopStart,
        content = {
          Column(
            modifier = Modifier
              .padding(start = 8.dp),
            content = content
          )
        }
      )

      icon()
    }
    // The separator sits in the outer column, below the logo, content and icon rather than beside
    // them.
    separator()
  }
}

/**
 * This is a plain Float converted with .dp where it is used, so 32f yields a 32dp square Spacer.
 */
internal val NavIconSize = 32f
