/*
 * Action that stops media playback through the view model's player when the transition completes.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Action

class StopPlayingOnComplete(private val issvm: BatchAcceptISSVM<*>) : Action {

  override fun run() {
    issvm.mediaPlayerApi.stopPlaying()
  }
}
