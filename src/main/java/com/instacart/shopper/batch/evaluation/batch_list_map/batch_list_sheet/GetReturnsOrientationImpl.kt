/*
 * Holds the delivery orientation preference and the batch list roulette. ReturnsOrientationMapper
 * reads only deliveryOrientationPref from it.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListRouletteImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationPrefImpl

class GetReturnsOrientationImpl(
    val deliveryOrientationPref: DeliveryOrientationPrefImpl,
    val batchListRoulette: BatchListRouletteImpl
)
