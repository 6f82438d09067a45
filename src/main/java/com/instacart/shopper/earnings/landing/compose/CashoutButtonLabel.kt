/*
 * Draws the cashout button's text inside a row. The text is a formatted string resource whose only
 * format argument is the cashout balance. The text is brighter when cashout is enabled and dimmer
 * when it is not.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.earnings.cashout.R
import com.instacart.shopper.earnings.landing.EarningsState

internal class CashoutButtonLabel(
  private val state: EarningsState,
) {
  @Composable
  operator fun RowScope.invoke(color: Color) {
    // The enabled flag picks Grayscale00 over Grayscale30, so a disabled cashout shows muted text
    // while the button stays in place.
    val contentColor = if (state.cashoutEnabled) ColorSpec.SystemGrayscale00.value else ColorSpec.SystemGrayscale30.value
    Text(
      text = ResourceTextWithFormatArgs(
        R.string.is_instant_cashout_button,
        listOfNotNull(state.earningsBalance?.cashoutBalance)
      ),
      modifier = Modifier
        .wrapContentWidth()
        .padding(start = 8.dp),
      style = TextStyleSpec.BodyEmphasized,
      color = contentColor,
    )
  }
}
