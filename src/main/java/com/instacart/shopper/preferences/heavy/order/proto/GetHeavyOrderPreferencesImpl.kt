/*
 * Holds the IO dispatcher, service client and transformer that GetHeavyOrderPreferencesSupplier
 * reads through its impl reference when it fetches and converts the preferences response.
 */
package com.instacart.shopper.preferences.heavy.order.proto

import com.instacart.shopper.preferences.heavy.order.HeavyOrderPreferencesTransformer
import instacart.fulfillment.public_apis.heavy_order_preferences.v1.HeavyOrderPreferencesServiceApi
import kotlinx.coroutines.CoroutineDispatcher

class GetHeavyOrderPreferencesImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: HeavyOrderPreferencesServiceApi,
    val transformer: HeavyOrderPreferencesTransformer
)
