/*
 * Title and description pair that describes metrics which are not available.
 */
package com.instacart.shopper.metrics

data class MetricsNotAvailable(
    val title: String,
    val description: String
)
