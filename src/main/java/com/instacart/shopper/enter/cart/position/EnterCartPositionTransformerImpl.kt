/*
 * Transformer for this screen, holding a public IdsTransformerImpl dependency.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class EnterCartPositionTransformerImpl(
  val idsTransformer: IdsTransformerImpl
)
