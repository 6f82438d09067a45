/*
 * Holds only a public IdsTransformerImpl and has no behavior of its own.
 */
package com.instacart.shopper.scanbin

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class ScanBinTransformerImpl(
    val idsTransformer: IdsTransformerImpl
)
