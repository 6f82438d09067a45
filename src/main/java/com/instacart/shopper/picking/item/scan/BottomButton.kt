/*
 * Draws a full-width clickable text bar that serves as a bottom action button.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec

import java.util.Locale

@Composable
fun BottomButton(
  spec: TextSpec,
  onClick: () -> Unit,
) {
  // Modifier order matters: clickable comes before background and padding, so the whole gray bar,
  // including the 14 dp above and below the text, takes the tap; the label is upper-cased with the
  // device's default locale, bold, centered and drawn in grayscale 00.
  Text(
      text = spec.stringValue().uppercase(Locale.getDefault()),
      modifier = Modifier.fillMaxWidth().clickable(
          role = Role.Button,
          onClick = onClick,
      ).background(ColorSpec.SystemGrayscale80.value(), RectangleShape).padding(vertical = 14.dp),
      color = ColorSpec.SystemGrayscale00.value(),
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
  )
}
