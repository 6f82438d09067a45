/*
 * Lays out a MetricsHeaderSpec as a centered column: an optional circular image, then a row with
 * an optional icon and title, then an optional subtitle. Each null field is skipped, but the
 * padded column and the row are always emitted.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text

@Composable internal fun MetricsHeader(
  spec: MetricsHeaderSpec, modifier: Modifier = Modifier
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = Keyline, vertical = 12.dp)
  ) {

    spec.imageSlot?.let {
      // Padding comes before size and clip, so the circle clip covers the 64 dp square and the 12
      // dp gap stays below it. The slot is 76 dp tall in total.
      ContentBox(
        contentSlot = it,
        modifier = Modifier
          .padding(bottom = 12.dp)
          .size(64.dp)
          .clip(CircleShape)
      )
    }

    // The row fills the width and centers its children, so the icon and title stay together as one
    // centered group.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
      modifier = Modifier
        .fillMaxWidth()
    ) {

      spec.iconSlot?.let { slot ->
        IconBox(
          icon = slot,
          size = IconSize.Medium
        )
      }

      spec.title?.let { title ->
        Text(
          text = title,
          modifier = Modifier.wrapContentWidth(),
          textAlign = TextAlign.Center
        )
      }
    }

    // The subtitle sits below the row and is centered by the column's horizontal alignment.
    spec.subtitle?.let { subtitle ->
      Text(
        text = subtitle,
        modifier = Modifier.wrapContentWidth(),
        textAlign = TextAlign.Center
      )
    }
  }

}
