/*
 * A Retrofit API that sends a GET to an absolute URL given at call time, with a
 * Skip-Authentication header, and returns the raw response body.
 */
package com.instacart.shopper.file.downloader

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface FileDownloadService {
  @GET
  @Headers("Skip-Authentication: true")
  fun downloadFile(@Url fileUrl: String): Single<ResponseBody>
}
