/*
 * Defines a composable lambda that shows a CarouselButton filled with 99 image badge specs, one
 * for each value in the inclusive range 0..98.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.ids.shopper.R
import kotlin.math.absoluteValue
import kotlin.random.Random

private val carouselButtonLambda: @Composable () -> Unit = {
  CarouselButton(
    orderItemImageBadgeSpecs = (0..98).map {
      // Every item gets the same "Potatoes" and "5" format arguments for the cd_order_items string
      // resource.
      val formatProducts = listOf("Potatoes", "5")
      val stringToRender = ResourceTextWithFormatArgs(
        R.string.cd_order_items,
        formatArgs = formatProducts
      )

      // Only the key differs between items: it is a new random Long, made non-negative, so a rerun
      // of this lambda gives new keys.
      ImageBadgeSpec(
        url = "url",
        contentDescription = stringToRender,
        badge = 5,
        key = Random.nextLong().absoluteValue.toString()
      )
    }
  )
}
