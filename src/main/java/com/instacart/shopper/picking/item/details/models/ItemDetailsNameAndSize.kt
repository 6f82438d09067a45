/*
 * Shows an item's name and, when present, its size-and-price line as a full-width, top-aligned
 * column of text. Both lines use one color rule taken from the spec's text color.
 */
package com.instacart.shopper.picking.item.details.models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.picking.item.details.NameAndSizeRowSpec

@Composable
fun ItemDetailsNameAndSize(
    spec: NameAndSizeRowSpec
) {
      Column(
           modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
      ){

          // The name uses the Headline style with its weight set back to normal, so it stays
          // larger than the line below without being bold.
          Text(
              spec.nameSpec,
              modifier = Modifier,
              style = TextStyleSpec.Headline.copy(
                  fontWeight = FontWeight.Normal
              ),
              color = when(spec.textColor){
                  // Only TextColor.PRIMARY gets the darker grayscale 80; any other value falls to
                  // the lighter grayscale 60.
                  TextColor.PRIMARY -> ColorSpec.SystemGrayscale80.value()
                  else -> ColorSpec.SystemGrayscale60.value()
              }
          )

          // Reading the property into a local val lets the null check below smart-cast it to a
          // non-null String for the Text call.
          val sizeAndPrice = spec.sizeAndPrice
          // When the value is null the column holds only the name, and no space is kept for the
          // missing line.
          if (sizeAndPrice != null){
              Text(
                  sizeAndPrice,
                  modifier = Modifier,
                  style = TextStyleSpec.BodyEmphasized,
                  color = when(spec.textColor){
                      // This repeats the name's color rule, so the two lines always share one
                      // shade.
                      TextColor.PRIMARY -> ColorSpec.SystemGrayscale80.value()
                      else -> ColorSpec.SystemGrayscale60.value()
                  }
              )
          }

      }

}
