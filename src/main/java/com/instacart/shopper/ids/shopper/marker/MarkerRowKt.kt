/*
 * Composable that stacks a design-system row above a vertical column of markers, filling the
 * available width. The row gets 32dp of space below it, and the markers sit in an inner column
 * inset 16dp on each side with 12dp below, drawn in list order.
 */
package com.instacart.shopper.ids.shopper.marker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
fun MarkerRow(
    spec: DsRowSpec,
    markers: List<MarkerSpec>,
    modifier: Modifier = Modifier) {
  Column(
      modifier = modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    // The caller's modifier applies only to the outer column; the row starts from a fresh
    // Modifier.
    DsRow(spec = spec, modifier = Modifier.padding(bottom = 32.dp))
    Column(
        modifier = Modifier.padding(
            start = 16.dp, end = 16.dp, bottom = 12.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // Markers stack vertically, so the 8dp end padding pads each marker's end side instead of
      // spacing markers apart; an empty list leaves only the padded inner column.
      markers.forEach { marker ->
        Marker(markerSpec = marker, modifier = Modifier.padding(end = 8.dp))
      }
    }
  }

}
