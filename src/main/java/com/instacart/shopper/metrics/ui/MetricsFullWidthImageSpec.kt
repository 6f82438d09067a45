package com.instacart.shopper.metrics.ui

import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * - URL image only with no additional copy
 * - Fills the horizontal width of the container
 * - Constrained to a 3:1 aspect ratio
 */
internal data class MetricsFullWidthImageSpec(
  val contentSlot: NetworkImage,
) : MetricsContentSpec()
