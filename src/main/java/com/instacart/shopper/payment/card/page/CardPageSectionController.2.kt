package com.instacart.shopper.payment.card.page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.SubSectionDivider
import com.telvaren.coreui.R

/**
 * Full-width 24dp gap between sections.
 */
private val spacerLambda: @Composable (Unit) -> Unit = {
  Spacer(modifier = Modifier
      .fillMaxWidth()
      .height(24.dp)
  )
}

/**
 * Takes Unit only to match the shape of the other section lambdas.
 */
private val subSectionDividerLambda: @Composable (Unit) -> Unit = {
  SubSectionDivider()
}

/**
 * takeLast(4) passes the whole string when it is shorter than four characters, and an empty one
 * when empty.
 */
private val hiddenNumbersLambda: @Composable (String) -> Unit = {
  DigitalCard(
      DigitalCardSpec(
          lastFour = ResourceTextWithFormatArgs(
              R.string.marqeta_card_hidden_numbers,
              listOf(it.takeLast(4))
          )
      )
  )
}
