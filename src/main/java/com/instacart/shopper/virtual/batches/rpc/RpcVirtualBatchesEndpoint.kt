/*
 * Bundles the IO dispatcher, response transformers and work-offers service that the fetch
 * extension and VirtualBatchesSupplier read.
 */
package com.instacart.shopper.virtual.batches.rpc

import instacart.fulfillment.public_apis.work_details.work_offers_service.v1.WorkOffersServiceApi
import kotlinx.coroutines.CoroutineDispatcher

class RpcVirtualBatchesEndpoint(
    val ioDispatcher: CoroutineDispatcher,
    val workOfferSectionTransformer: WorkOfferSectionTransformer,
    val service: WorkOffersServiceApi,
)
