/*
 * Holds the optional parts of a metrics header, each null by default so callers set only what they
 * need.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

internal data class MetricsHeaderSpec(
  val imageSlot: NetworkImage? = null,
  val iconSlot: IconSlot? = null,
  val title: AttributedTextSpec? = null,
  val subtitle: AttributedTextSpec? = null
) : MetricsContentSpec()
