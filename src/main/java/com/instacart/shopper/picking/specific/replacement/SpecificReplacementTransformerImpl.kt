/*
 * Holds the ids transformer and the callback that receives replacement events.
 */
package com.instacart.shopper.picking.specific.replacement

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class SpecificReplacementTransformerImpl(
  val idsTransformer: IdsTransformerImpl,
  val events: (SpecificReplacementEvent) -> Unit
)
