/*
 * Retrofit interface for push receipts. Both calls PATCH the push's read or open path with a JSON
 * body of timestamps, such as read_at or opened_at, and complete without a payload.
 */
package com.instacart.shopper.notification

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface PushNotificationEndpoint {
    @PATCH("/pushes/{shopper_push_id}/read.json")
    fun postShopperPushesRead(@Path("shopper_push_id") shopperPushId: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @PATCH("/pushes/{shopper_push_id}/open.json")
    fun postShopperPushesOpen(@Path("shopper_push_id") shopperPushId: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Completable
}
