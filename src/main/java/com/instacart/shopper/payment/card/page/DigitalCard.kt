/*
 * Draws a generic card image with the spec's lastFour text laid over it; the composable shows that
 * text exactly as the caller formatted it.
 */
package com.instacart.shopper.payment.card.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.payment.cards.page.impl.R as CardsPageR

/**
 * The digital card's picture with its hidden number written along the bottom.
 */
@Composable
fun DigitalCard(spec: DigitalCardSpec, modifier: Modifier = Modifier) {
  // Box stacks its children, so the Text draws on top of the Image, pinned to its bottom-left
  // corner.
  Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(painter = painterResource(CardsPageR.drawable.ic_payment_card_generic), contentDescription = null)
    // Padding keeps the text 16dp inside the card's bottom and start edges.
    Text(text = spec.lastFour, modifier = Modifier.padding(16.dp), style = TextStyleSpec.BodyRegular)
  }
}

private val digitalCardPreviewLambda: @Composable () -> Unit = {
  DigitalCard(DigitalCardSpec("\u25cf \u25cf \u25cf \u25cf 1234".toTextSpec()))
}
