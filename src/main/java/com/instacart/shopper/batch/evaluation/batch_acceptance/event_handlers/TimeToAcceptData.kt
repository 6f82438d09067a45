/*
 * Holds a countdown's total seconds, remaining seconds and optional sound.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.data.util.SoundData

data class TimeToAcceptData(
  val totalTime: Int,
  val remainingSecondsToAccept: Int,
  val soundData: SoundData?,
)
