package com.instacart.shopper.data.delivery

/**
 * Serialized by [ISBagLocationPutRequestJsonAdapterFactory], which flattens [bag] into the request object.
 */
data class ISBagLocationPutRequest(@JvmField val batchId: Long?, @JvmField val bag: ISBagLocation)
