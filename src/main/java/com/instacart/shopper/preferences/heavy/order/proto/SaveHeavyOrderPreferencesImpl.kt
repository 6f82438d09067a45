/*
 * Holds the IO dispatcher and service client that SaveHeavyOrderPreferencesSupplier uses to send
 * the heavy-order opt-in update.
 */
package com.instacart.shopper.preferences.heavy.order.proto

import instacart.fulfillment.public_apis.heavy_order_preferences.v1.HeavyOrderPreferencesServiceApi
import kotlinx.coroutines.CoroutineDispatcher

class SaveHeavyOrderPreferencesImpl constructor(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: HeavyOrderPreferencesServiceApi
)
