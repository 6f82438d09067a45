/*
 * Declares the Retrofit POST that asks the server to send a test notification and returns its push
 * id inside a result wrapper.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.POST

interface HealthDashboardEndpoint {
    @POST("/system_health_check/test_notification")
    fun getPushHealthCheck(): Single<ISResultData<PushCheckData>>
}
