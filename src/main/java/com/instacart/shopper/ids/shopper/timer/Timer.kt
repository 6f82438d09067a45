/*
 * Shows an elapsed-time badge whose border colour and text colour follow the lateness state of the
 * timer. rememberUpdatingTimerSpec builds a TimerSpec from TimerData and a caller-supplied current
 * time. A coroutine then advances that time by one second per tick and writes a new spec into the
 * remembered state. Each write makes the caller recompose and hand the new spec to Timer.
 */
package com.instacart.shopper.ids.shopper.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.ext.millisToMinutesSeconds
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

@Composable
fun Timer(timerSpec: TimerSpec, modifier: Modifier = Modifier) {
  // The same colour is used for both the border and the text, so the whole badge changes with the
  // state.
  val color = when (timerSpec.timerState) {
    is TimerSpec.TimerState.OnTime -> ColorSpec.SystemSuccessDark.value()
    is TimerSpec.TimerState.BecomingLate -> ColorSpec.brandLoyaltyRegular.value()
    is TimerSpec.TimerState.Late -> ColorSpec.SystemDetrimentalDark.value()
  }

  // The border and the white background use the same 8dp rounded shape, so the fill stays inside
  // the outline.
  Column(
    modifier = modifier
      .border(width = 2.dp, color = color, shape = RoundedCornerShape(8.dp))
      .background(Color.White, shape = RoundedCornerShape(8.dp)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = timerSpec.timerState.time,
      style = timerSpec.textStyle,
      color = color,
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
  }
}

@Composable
fun rememberUpdatingTimerSpec(
  timerData: TimerData?,
  startTimeMs: Long
): TimerSpec? {
  // The state is keyed on both inputs, so a change to either rebuilds the first spec; a null
  // timerData yields a null spec.
  val state = remember(timerData, startTimeMs) {
    mutableStateOf(
      timerData?.let {
        // For example, a timer started at 0 and a current time of 90000 gives 90 seconds, which is
        // BecomingLate with a warning threshold of 60 and a critical threshold of 120.
        val durationMs = startTimeMs - it.startTimeMs
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
        val timeString = durationMs.millisToMinutesSeconds()
        TimerSpec(
          when {
            // Critical is tested first, so it wins when both thresholds are passed; both
            // comparisons include the threshold itself.
            durationSeconds >= it.criticalThresholdSeconds -> TimerSpec.TimerState.Late(timeString)
            durationSeconds >= it.warningThresholdSeconds -> TimerSpec.TimerState.BecomingLate(timeString)
            else -> TimerSpec.TimerState.OnTime(timeString)
          }
        )
      }
    )
  }
  // Restarts with the same keys as the state and is cancelled when the composable leaves; with a
  // null timerData no loop runs.
  LaunchedEffect(timerData, startTimeMs) {
    val startMs = startTimeMs
    var intervalCount = 0L
    timerData?.let {
      while (isActive) {
        intervalCount++
        delay(1.seconds)
        // The time comes from the starting value plus the counted ticks, so after 30 ticks the
        // example above reaches 120 seconds and turns Late.
        val durationMs = startMs + (intervalCount * 1000) - it.startTimeMs
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMs)
        val timeString = durationMs.millisToMinutesSeconds()
        state.value = TimerSpec(
          when {
            durationSeconds >= it.criticalThresholdSeconds -> TimerSpec.TimerState.Late(timeString)
            durationSeconds >= it.warningThresholdSeconds -> TimerSpec.TimerState.BecomingLate(timeString)
            else -> TimerSpec.TimerState.OnTime(timeString)
          }
        )
      }
    }
  }
  // Reading the state here subscribes the caller, so each tick's write recomposes it.
  return state.value
}
