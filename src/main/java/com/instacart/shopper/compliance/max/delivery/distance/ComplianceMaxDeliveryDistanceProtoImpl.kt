/*
 * Holds the I/O dispatcher, the preference service API and an Rx computation scheduler used by
 * this screen's fetch and save extension functions.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceServiceApi

import io.reactivex.rxjava3.core.Scheduler

import kotlinx.coroutines.CoroutineDispatcher

class ComplianceMaxDeliveryDistanceProtoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: ComplianceMaxDeliveryDistancePreferenceServiceApi,
    val computationScheduler: Scheduler,
)
