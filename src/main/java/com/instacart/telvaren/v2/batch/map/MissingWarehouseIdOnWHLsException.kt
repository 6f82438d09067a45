/*
 * Exception reporting that a batch has no warehouse location matching an ID.
 */
package com.instacart.telvaren.v2.batch.map

class MissingWarehouseIdOnWHLsException(batchId: Long, warehouseId: Long) : Exception(("No matching WHL with warehouse ID $warehouseId on batch $batchId"))
