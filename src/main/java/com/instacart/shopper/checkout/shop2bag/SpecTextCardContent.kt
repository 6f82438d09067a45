/*
 * Card content that draws the given TextSpec in the emphasized body style, with Keyline padding on
 * all sides. NextFooterSection uses it for its overlay message card.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal class SpecTextCardContent(val spec: TextSpec) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    Text(spec, style = TextStyleSpec.BodyEmphasized, modifier = Modifier.padding(Keyline))
  }
}
