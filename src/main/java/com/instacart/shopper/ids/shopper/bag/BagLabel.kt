/*
 * Lays out bag location names as rounded grey chips in a wrapping row of at most four per row.
 * Each chip can carry a green check icon in its top-right corner. BagLabel filters the specs and
 * Label draws one chip. A preview feeds in ten sample cart labels. The file-level opt-in covers
 * FlowRow's experimental layout API.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package com.instacart.shopper.ids.shopper.bag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.data.delivery.ISBagLocation

@Composable
internal fun BagLabel(
    specList: List<BagLabelSpec>,
    enableCheckmark: Boolean,
    modifier: Modifier = Modifier
) {
  // Chips are spaced 10dp apart horizontally. With at most four per row, ten chips wrap into rows
  // of 4, 4 and 2, and a row can wrap sooner if the chips are too wide.
  FlowRow(
      modifier = modifier
          .padding(horizontal = Keyline)
          .fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalArrangement = Arrangement.Top,
      maxItemsInEachRow = 4
  ) {
    // Specs with a null locationName are skipped, so the row may show fewer chips than specList
    // holds, and an empty list gives an empty row. The one enableCheckmark flag applies to every
    // chip.
    specList.forEach { spec ->
      spec.locationName?.let { location ->
        Label(label = location.toTextSpec(), enableCheckmark)
      }
    }
  }
}

@Composable
private fun Label(
    label: TextSpec,
    showCheckmark: Boolean
) {
  // Because the 8dp top padding comes before the background, it stays outside the grey shape and
  // separates wrapped rows. TopEnd alignment places the icon, while the text overrides it with
  // Center.
  Box(
      modifier = Modifier
          .padding(top = 8.dp)
          .background(ColorSpec.SystemGrayscale10.value(), RoundedCornerShape(12.dp))
          .wrapContentHeight(),
      contentAlignment = Alignment.TopEnd
  ) {
    Text(
        text = label,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        style = TextStyleSpec.BodyEmphasized
    )

    if (showCheckmark) {
      // A null contentDescription marks the check as decorative for accessibility services.
      Icon(
          icon = Icons.Approved,
          contentDescription = null,
          tint = ColorSpec.SystemSuccessRegular.value(),
          modifier = Modifier.padding(end = 8.dp)
      )
    }
  }
}

@Preview
@Composable
private fun PreviewBagLabel() {
  // Duplicate names are kept and each still yields its own chip. mapIndexed gives each spec its
  // position as its index.
  val labels = listOf("A", "B2", "A4", "A", "B2", "A4", "A", "B2", "A4", "CART").mapIndexed { index, it ->
    BagLabelSpec(locationName = it, isFound = true, locationType = ISBagLocation.BagLocationType.CART, index = index)
  }
  PreviewThemeShopper {
    Box(Modifier.background(backgroundColor()).fillMaxSize(), contentAlignment = Alignment.TopStart) {
      BagLabel(
          specList = labels,
          enableCheckmark = true
      )
    }
  }
}
