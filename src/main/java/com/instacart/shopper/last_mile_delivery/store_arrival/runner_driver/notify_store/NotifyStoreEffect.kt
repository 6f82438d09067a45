/*
 * Base type for this screen's view effects; no subtypes are declared here.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import com.instacart.shopper.mvi.MviEffect

sealed class NotifyStoreEffect : MviEffect()
