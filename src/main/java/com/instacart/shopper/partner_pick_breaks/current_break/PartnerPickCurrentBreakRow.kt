/*
 * Describes the rows of the current-break screen, each holding only resource ids or a seconds
 * count; the Epoxy controller maps each subtype to one view.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import androidx.annotation.DimenRes

import com.instacart.design.R

sealed class PartnerPickCurrentBreakRow {
    data class Timer(val secondsRemaining: Int) : PartnerPickCurrentBreakRow()
    data class Subtitle(val subtitleResId: Int) : PartnerPickCurrentBreakRow()
    /**
     * Icon and Footer fall back to design-system resources when built without arguments, so
     * callers name only what differs.
     */
    data class Icon(val iconResId: Int = com.telvaren.coreui.R.drawable.is_coffee) :
        PartnerPickCurrentBreakRow()
    data class Footer(
        val footerResId: Int,
        val styleResId: Int = R.style.ds_body_large_2,
        val textColorResId: Int = R.color.ds_system_grayscale_80,
    ) : PartnerPickCurrentBreakRow()
    data class Space(@DimenRes val heightResId: Int = 0) : PartnerPickCurrentBreakRow()

    override fun equals(other: Any?): Boolean {
        return this.javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
