/*
 * Retrofit multipart API for delivery photos. One call posts a photo with its delivery id and
 * drop-off location and only signals completion. The other posts a photo for a model check and
 * returns a ModelVerificationResponse.
 */
package com.instacart.shopper.approved.mia

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ISApprovedMiaEndpoint {
    /**
     * The image part has no name, so Retrofit requires it to be a MultipartBody.Part. The
     * dropOffLocation part needs a converter that can turn DropOffLocation into a request body.
     */
    @Multipart
    @POST("/order_delivery_photos")
    fun postOrderDeliveryPhoto(
        @Part("order_delivery_id") orderDeliveryID: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("dropoff_location") dropOffLocation: DropOffLocation
    ): Completable

    /**
     * Sends the photo for the model check of one feature; a null text part is left out.
     */
    @Multipart
    @POST("/order_delivery_photos/model_verifications")
    fun postModelVerificationPhoto(
        @Part image: MultipartBody.Part,
        @Part("reference_id") referenceId: RequestBody?,
        @Part("model_feature") feature: RequestBody,
        @Part("has_location") hasLocation: RequestBody,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?
    ): Single<ModelVerificationResponse>
}
