package com.instacart.shopper.automate.batch.trigger

import com.instacart.shopper.cable_car.CableCarApi
import com.squareup.moshi.Moshi

/**
 * The moshi instance is public because the mapper builds its adapter from it.
 */
class BatchTriggerMessageRepoImpl(
    private val cableCar: CableCarApi,
    val moshi: Moshi,
)
