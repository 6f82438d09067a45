/*
 * Retrofit interface that posts a bug report as one multipart request, with properties and comment
 * parts plus any number of image parts.
 */
package com.instacart.shopper.bug_report

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ISBugEndpoint {
    @Multipart
    @POST("/bug_reports.json")
    fun postBugReport(
        @Part("properties") properties: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part images: List<MultipartBody.Part>,
    ): Completable
}
