/*
 * Renders one CartStars badge as a plain Image from the drawable id stored on the entry, marked
 * decorative by its null content description.
 */
package com.instacart.design.shopper.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun CartStar(
  icon: CartStars,
  modifier: Modifier
) {
  val painter = painterResource(id = icon.resId)
  Image(
    painter = painter,
    contentDescription = null,
    modifier = modifier
  )
}
