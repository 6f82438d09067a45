/*
 * Draws one warehouse row from a WarehouseRowSpec: the spec's image in a fixed 28dp box, then its
 * label in the emphasized body style. Both are centered vertically with 12dp between them.
 */
package com.instacart.shopper.heavy.pay.eligibility.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
public fun WarehouseRow(spec: WarehouseRowSpec, modifier: Modifier = Modifier) {
  // Keyline padding is chained after the caller's modifier, so anything the caller applies wraps
  // the padded area rather than sitting inside it.
  Row(
    modifier = modifier.padding(Keyline),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    ContentBox(spec.leading, Modifier.size(28.dp))
    Text(spec.label, style = TextStyleSpec.BodyEmphasized)
  }
}
