/*
 * Receives each tracked frame, one onNextFrame call per frame reported by ScreenJankObserver.
 */
package com.instacart.shopper.jank

interface FrameAggregator {

  fun onNextFrame(frameData: FrameDataDelegate)
}
