package com.instacart.shopper.payment.card.page

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Preview with fixed literal text, wrapped as a TextSpec instead of a resource.
 */
private val digitalCardPreviewLambda: @Composable () -> Unit = {
  DigitalCard(DigitalCardSpec("\u25cf \u25cf \u25cf \u25cf 1234".toTextSpec()))
}
