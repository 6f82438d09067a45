/*
 * Maps any sendThanks response body, whatever its content, to a successful work Result;
 * TipThanksWorker applies it to the first response it receives.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

internal object TipThanksWorkerSuccessMapper : Function<ResponseBody, ListenableWorker.Result> {
    override fun apply(value: ResponseBody): ListenableWorker.Result = ListenableWorker.Result.success()
}
