/*
 * Gives out the availability endpoint. Each get() fetches the shopper API Retrofit and calls
 * create with AvailabilityEndpoint again.
 */
package com.instacart.shopper.schedule.availability

import com.instacart.shopper.schedule.DaggerScheduleComponent.ScheduleComponentImpl.ShopperApiRetrofitProvider
import dagger.internal.Factory
import retrofit2.Retrofit

class AvailabilityModule_ProvidesAvailabilityEndpointFactory(
    @JvmField val retrofitProvider: ShopperApiRetrofitProvider
) : Factory<AvailabilityEndpoint> {
    override fun get(): AvailabilityEndpoint {
        val retrofit = retrofitProvider.get() as Retrofit
        return retrofit.create(AvailabilityEndpoint::class.java)
    }
}
