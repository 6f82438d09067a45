/*
 * Draws a full-width row with a fixed label on the left and the spec's location text on the right,
 * drawn in the color given by the spec's hex string. All data comes from
 * ItemDetailsNfcLocationSpec.
 */
package com.instacart.shopper.picking.item.details.models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.shopper.ids.shopper.item.ItemLocation
import com.instacart.shopper.ids.shopper.item.ItemLocationSpec
import com.telvaren.fulfillment_utils.R
import androidx.compose.ui.unit.dp

@Composable
fun ItemDetailsNfcLocation(
    spec: ItemDetailsNfcLocationSpec,
    modifier: Modifier = Modifier,
) {
  Row(
      modifier = modifier
          .fillMaxWidth()
          .padding(horizontal = Keyline, vertical = 12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the label all the width the location doesn't use, which pushes the location
    // to the row's end.
    Text(
        text = ResourceText(R.string.is_location),
        style = TextStyleSpec.BodyEmphasized,
        modifier = Modifier.weight(1f)
    )
    // The hex string goes through android.graphics.Color.parseColor, which throws
    // IllegalArgumentException on a string it can't parse, such as one without a leading #. The
    // spec must therefore carry a valid color like #RRGGBB or #AARRGGBB.
    ItemLocation(
        ItemLocationSpec(
            spec.location.toTextSpec(),
            StaticColor(Color(android.graphics.Color.parseColor(spec.locationColorHex))),
            TextStyleSpec.BodyEmphasized,
        ),
    )
  }
}
