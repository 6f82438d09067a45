package com.instacart.shopper.data.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery

/** Orders deliveries by their batch rank, lowest first. */
fun deliveriesByRank(): Comparator<ISOrderDelivery> = compareBy { it.batchRank }

/** The batch's deliveries in batch rank order; equal ranks keep their order. */
fun ISBatch.deliveriesByRank(): List<ISOrderDelivery> = orderDeliveries.sortedBy { it.batchRank }
