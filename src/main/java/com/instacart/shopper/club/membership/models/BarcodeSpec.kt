/*
 * Describes a barcode by its encoding name and encoded value, and supplies a Compose content slot
 * that shows the value as plain text. The slot first logs an error carrying both the encoding and
 * the value. It then lays out the value as headline text in a top-aligned column, followed by a 24
 * dp spacer.
 */
package com.instacart.shopper.club.membership.models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_club_membershipimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import androidx.compose.foundation.layout.BoxScope

data class BarcodeSpec(val encoding: String, val encodedValue: String) {
  // Encoding hints are never set, so they are hashed and printed as null.
  override fun hashCode(): Int = (encoding.hashCode() * 31 + encodedValue.hashCode()) * 31

  override fun toString(): String =
      "BarcodeSpec(encoding=$encoding, encodedValue=$encodedValue, encodingHints=null)"

  /**
   * Renders the encoded value as readable text rather than as a barcode image.
   */
  data class PlainBarcodeValueSpec(val encoding: String, val encodedValue: String) : ContentSlot {
    @Composable override fun BoxScope.Content() {
      val team = Codeowner_sharedshopper_club_membershipimpl.CODEOWNER
      // The non-null assertion throws if the owning team has no entry in teamTimberLoggers.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      // This runs on every composition of the slot, so the error is logged each time the slot is
      // drawn, not only once.
      logger.tag("Club Membership Screen").e("Club membership barcode encoding failed.",
          LogValue("format", encoding),
          LogValue("barcode", encodedValue)
      )
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = encodedValue,
            modifier = Modifier.padding(horizontal = Keyline),
            style = TextStyleSpec.Headline,
            color = ColorSpec.SystemGrayscale80.value()
        )
        Spacer(modifier = Modifier.height(24.dp))
      }
    }
  }
}
