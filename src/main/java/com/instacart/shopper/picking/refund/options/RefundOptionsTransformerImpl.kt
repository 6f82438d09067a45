/*
 * Holds an IdsTransformerImpl, exposed to Java callers as a plain field through @JvmField.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.shopper.ids.proto.IdsTransformerImpl

public class RefundOptionsTransformerImpl constructor(
    @JvmField
    val idsTransformer: IdsTransformerImpl
)
