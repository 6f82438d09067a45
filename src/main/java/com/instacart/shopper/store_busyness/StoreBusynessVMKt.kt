/*
 * Fixed millisecond intervals for map refresh and shopper location updates.
 */
package com.instacart.shopper.store_busyness

import java.util.concurrent.TimeUnit

val DO_NOT_REFRESH_PERIOD = TimeUnit.DAYS.toMillis(10000)

val SHOPPER_LOCATION_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(15)
