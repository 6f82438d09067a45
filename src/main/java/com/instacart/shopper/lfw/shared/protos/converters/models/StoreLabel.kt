/*
 * Pairs a label's text with its background color, both held as delegating compat values.
 */
package com.instacart.shopper.lfw.shared.protos.converters.models

import com.instacart.shopper.ids.shopper.compat.DelegatingCompatColor
import com.instacart.shopper.ids.shopper.compat.DelegatingCompatText

data class StoreLabel(
  val text: DelegatingCompatText,
  val background: DelegatingCompatColor
)
