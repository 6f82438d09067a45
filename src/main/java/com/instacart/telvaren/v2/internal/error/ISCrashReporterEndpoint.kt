/*
 * Retrofit interface that POSTs a crash payload as the JSON body; the Completable finishes when
 * the call succeeds.
 */
package com.instacart.telvaren.v2.internal.error

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ISCrashReporterEndpoint {

    @POST("/shopper_device_crashes.json")
    fun reportDeviceCrash(@Body body: ISReportDeviceCrashPayload): Completable
}
