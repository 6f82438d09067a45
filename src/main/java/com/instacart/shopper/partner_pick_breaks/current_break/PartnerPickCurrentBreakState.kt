/*
 * Holds the current-break screen's view state and derives what to show from it. secondsRemaining
 * decides which control is visible, which subtitle appears and whether a timer row is added.
 * currentBreak only affects whether the handoffs footer is added.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.partner.pick.breaks.impl.R
import com.instacart.shopper.partner_pick_breaks.PartnerPickCurrentBreak

data class PartnerPickCurrentBreakState(
        val loading: Boolean = false,
        val currentBreak: PartnerPickCurrentBreak? = null,
        val secondsRemaining: Int? = null
) {

    /**
     * The button and the slider never show together, and neither shows while secondsRemaining is
     * null, before the first timer tick arrives.
     */
    val buttonVisible: Boolean = secondsRemaining != null && secondsRemaining <= 0
    val sliderVisible: Boolean = secondsRemaining != null && secondsRemaining > 0

    /**
     * Icon is always present. For secondsRemaining = 30 with handoffs enabled, the rows are Icon,
     * current-break Subtitle, Timer(30) and Footer. For 0 they are Icon, resume Subtitle and
     * Timer(0). For null there is only Icon.
     */
    val rows: List<PartnerPickCurrentBreakRow> = run {
        listOfNotNull(
                PartnerPickCurrentBreakRow.Icon(),
                secondsRemaining?.let { seconds ->
                    if (seconds > 0) {
                        PartnerPickCurrentBreakRow.Subtitle(R.string.is_partnerPickBreaks_currentBreak_subtitle)
                    } else {
                        PartnerPickCurrentBreakRow.Subtitle(R.string.is_partnerPickBreaks_resumeOrders_subtitle)
                    }
                },
                secondsRemaining?.let { PartnerPickCurrentBreakRow.Timer(it) }
        ).plus(
                if (currentBreak?.handoffsEnabled == true && (secondsRemaining ?: 0) > 0) {
                    listOf(PartnerPickCurrentBreakRow.Footer(R.string.is_partnerPickBreaks_startBreak_footerHandoffsEnabled))
                } else {
                    listOf()
                }
        )
    }
}
