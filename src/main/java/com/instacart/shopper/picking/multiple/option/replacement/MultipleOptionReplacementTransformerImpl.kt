/*
 * Only holds an ids transformer and declares no behaviour itself.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class MultipleOptionReplacementTransformerImpl(
    val idsTransformer: IdsTransformerImpl
)
