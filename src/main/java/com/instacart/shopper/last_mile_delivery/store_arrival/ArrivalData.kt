package com.instacart.shopper.last_mile_delivery.store_arrival

import com.instacart.shopper.data.batch.ISBatch

/**
 * Both timing fields are in milliseconds; the parking and car strings start empty, and the
 * remaining wait starts at the total.
 */
data class ArrivalData(
    val batch: ISBatch,
    val notificationType: StoreNotificationType,
    val currentStep: ArrivalStep,
    val hasInitiatedCallToStore: Boolean = false,
    val hasTimerExpired: Boolean = false,
    val parkingSpotInfo: String = "",
    val carMakeModel: String = "",
    val carColor: String = "",
    val isRunnerToDriver: Boolean,
    val waitToCallStoreTotalTimeMs: Long,
    val waitToCallStoreTimeRemainingMs: Long = waitToCallStoreTotalTimeMs
)
