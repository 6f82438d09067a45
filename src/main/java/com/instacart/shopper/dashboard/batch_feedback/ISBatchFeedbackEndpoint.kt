/*
 * Declares the Retrofit GET call that fetches runner performance feedback for one batch, with the
 * batch id placed in the URL path.
 */
package com.instacart.shopper.dashboard.batch_feedback

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

@SuppressLint("RESTUsage")
interface ISBatchFeedbackEndpoint {

  @GET("/pickup/runner_performance_feedback/{batchId}")
  fun getRunnerBatchFeedback(@Path("batchId") batchId: Long): Single<ISResultData<ISRunnerFeedbackPayload>>
}
