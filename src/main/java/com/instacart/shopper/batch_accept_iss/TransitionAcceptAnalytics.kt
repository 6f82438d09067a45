/*
 * Sends an acceptance analytics event, with the batch id and how long the acceptance timer ran,
 * when a batch is accepted.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerVM
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair
import kotlin.collections.mapOf

class TransitionAcceptAnalytics<T : BatchAcceptISSState>(private val vm: BatchAcceptISSVM<T>) : Consumer<Pair<BatchAcceptISSState, ISBatch?>> {

  override fun accept(pair: Pair<BatchAcceptISSState, ISBatch?>) {
    val batch = pair.second
    val vmx = vm
    // Only runner view models send the event; others do nothing.
    if (vmx is BatchAcceptRunnerVM) {
      // Duration is null if the batch or timerStartedAt is missing; e.g. start 1000, now 4500
      // gives 3500.
      val duration = batch?.timerStartedAt?.let {
        val timeStart = it.time
        val now = vmx.trueTime.safeNow().time
        now - timeStart
      }
      vmx.analyticsApi.track(
          AnalyticsEvent(
              "runner.acceptance.accepted",
              properties = mapOf("batch_id" to vmx.batchId, "timer_duration" to duration?.toInt())
          )
      )
    }
  }
}
