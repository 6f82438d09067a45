/*
 * Wraps a FrameData, exposing its UI-thread duration and its state values looked up by key.
 */
package com.instacart.shopper.jank

import androidx.metrics.performance.FrameData

class FrameDataDelegate(
  var frameData: FrameData
) : Frame {

  override val durationNanos: Long
    get() = frameData.frameDurationUiNanos

  fun attribute(key: String) = frameData.states.find { it.key == key }?.value
}
