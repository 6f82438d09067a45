/*
 * Tests which rows and controls PartnerPickCurrentBreakState shows as secondsRemaining changes.
 * With no timer value there is only the icon. With time left there are a subtitle, the timer, a
 * handoff footer and the slider. At zero the resume subtitle, the timer and the button show.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.partner_pick_breaks.PartnerPickCurrentBreak
import com.instacart.shopper.partner.pick.breaks.impl.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerPickCurrentBreakStateTest {

  /**
   * A ten-minute break (0 to 600,000 ms) with handoffs enabled, which is why the running state
   * shows the handoffs-enabled footer.
   */
  private val handoffBreak = PartnerPickCurrentBreak(handoffsEnabled = true, startsAt = Date(0), endsAt = Date(600_000))

  @Test
  fun beforeTheFirstTimerValueOnlyTheIconShowsAndNeitherControl() {
    // secondsRemaining is left at its default, which stands for no timer value yet.
    val state = PartnerPickCurrentBreakState(currentBreak = handoffBreak)

    assertEquals(listOf(PartnerPickCurrentBreakRow.Icon()), state.rows)
    assertFalse(state.buttonVisible)
    assertFalse(state.sliderVisible)
  }

  @Test
  fun whileTimeRemainsTheSliderAndHandoffFooterShowAndAtZeroTheResumeButton() {
    // 30 seconds left gives Timer(30) and the current-break subtitle.
    val running = PartnerPickCurrentBreakState(currentBreak = handoffBreak, secondsRemaining = 30)
    assertEquals(
      listOf(
        PartnerPickCurrentBreakRow.Icon(),
        PartnerPickCurrentBreakRow.Subtitle(R.string.is_partnerPickBreaks_currentBreak_subtitle),
        PartnerPickCurrentBreakRow.Timer(30),
        PartnerPickCurrentBreakRow.Footer(R.string.is_partnerPickBreaks_startBreak_footerHandoffsEnabled),
      ),
      running.rows,
    )
    assertTrue(running.sliderVisible)
    assertFalse(running.buttonVisible)

    // At zero the footer is gone, the subtitle switches to resuming orders, and the button
    // replaces the slider.
    val over = PartnerPickCurrentBreakState(currentBreak = handoffBreak, secondsRemaining = 0)
    assertEquals(
      listOf(
        PartnerPickCurrentBreakRow.Icon(),
        PartnerPickCurrentBreakRow.Subtitle(R.string.is_partnerPickBreaks_resumeOrders_subtitle),
        PartnerPickCurrentBreakRow.Timer(0),
      ),
      over.rows,
    )
    assertTrue(over.buttonVisible)
    assertFalse(over.sliderVisible)
  }
}
