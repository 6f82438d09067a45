/*
 * An event carrying a BatchMapData, with data class equality and hashing following that value.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.map.BatchMapData

data class UpdateBatchMapDataEvent(val batchMapData: BatchMapData): BatchListMapEvent()
