/*
 * Declares the Retrofit call that posts one evidence image, with its id and image type, as a
 * multipart form and reports only completion or failure.
 */
package com.instacart.shopper.evidence_upload.impl

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface EvidenceUploadEndpoint {
    @Multipart
    @POST("/shopper_image_uploads/upload")
    fun uploadImage(
        @Part("id") id: RequestBody,
        @Part("image_type") type: RequestBody,
        @Part image: MultipartBody.Part): Completable
}
