package com.instacart.shopper.approved.mia

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ISApprovedMiaEndpoint {
    /**
     * Sends the delivery id as a text part, the image as a file part and the drop-off location as
     * a converted part.
     */
    @Multipart
    @POST("/order_delivery_photos")
    fun postOrderDeliveryPhoto(
        @Part("order_delivery_id") orderDeliveryID: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("dropoff_location") dropOffLocation: DropOffLocation
    ): Completable
}
