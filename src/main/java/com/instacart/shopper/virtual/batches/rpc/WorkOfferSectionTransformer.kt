package com.instacart.shopper.virtual.batches.rpc

import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Holds an ID transformer and a work offer transformer; declares no behavior.
 */
class WorkOfferSectionTransformer(
    val idsTransformer: IdsTransformerImpl,
    val workOfferTransformer: WorkOfferTransformer
)
