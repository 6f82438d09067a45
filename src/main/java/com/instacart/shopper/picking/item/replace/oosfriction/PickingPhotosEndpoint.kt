/*
 * Declares one multipart POST that uploads a photo file along with its photo_type and meta text
 * parts; the Completable signals only success or failure.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PickingPhotosEndpoint {

    @POST("/shopper_picking_photos")
    @Multipart
    fun sendPickingPhoto(
            @Part("photo_type") photoType: RequestBody,
            @Part photo: MultipartBody.Part,
            @Part("meta") meta: RequestBody
    ): Completable
}
