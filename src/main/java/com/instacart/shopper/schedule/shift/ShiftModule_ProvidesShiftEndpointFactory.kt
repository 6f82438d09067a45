/*
 * Supplies ShiftEndpoint instances by asking a provider for a Retrofit object and creating the
 * interface proxy from it.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.schedule.DaggerScheduleComponent.ScheduleComponentImpl.ShopperApiRetrofitProvider
import dagger.internal.Factory
import retrofit2.Retrofit

class ShiftModule_ProvidesShiftEndpointFactory(
    @JvmField val retrofitProvider: ShopperApiRetrofitProvider
) : Factory<ShiftEndpoint> {
    override fun get(): ShiftEndpoint {
        // The provider's result is cast to Retrofit. Anything else throws ClassCastException when
        // get is called.
        val retrofit = retrofitProvider.get() as Retrofit
        return retrofit.create(ShiftEndpoint::class.java)
    }
}
