/*
 * Pairs narrowed batch data with the insets for laying out the map.
 */
package com.instacart.telvaren.v2.batch.map

import androidx.core.graphics.Insets

data class BatchMapData(
    val batchData: BatchData,
    val insets: Insets
)
