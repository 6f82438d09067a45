/*
 * Timing constants for polling and throttling, each stored as a Long count of milliseconds.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import java.util.concurrent.TimeUnit

/**
 * Polling intervals, in milliseconds
 * */
val INTERVAL_FOR_POLLING_30 = TimeUnit.SECONDS.toMillis(30)
val INTERVAL_FOR_POLLING_60 = TimeUnit.SECONDS.toMillis(60)

/**
 * Converting milliseconds to milliseconds keeps 300 as is.
 */
val INTERVAL_FOR_MAP_STATE_THROTTLE = TimeUnit.MILLISECONDS.toMillis(300)

/**
 * Two seconds becomes 2000 ms.
 */
val INTERVAL_FOR_REFRESH_THROTTLE = TimeUnit.SECONDS.toMillis(2)
