/*
 * Pairs a timer's lateness state and its formatted time with the text style Timer draws it in.
 */
package com.instacart.shopper.ids.shopper.timer

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

data class TimerSpec(
  val timerState: TimerState,
  val textStyle: DesignTextStyle = TextStyleSpec.BodyEmphasized
) {
  /**
   * The variants carry identical data; Timer picks the colour by variant type alone.
   */
  sealed interface TimerState {
    val time: String

    data class OnTime(override val time: String) : TimerState

    data class BecomingLate(override val time: String) : TimerState

    data class Late(override val time: String) : TimerState
  }
}
