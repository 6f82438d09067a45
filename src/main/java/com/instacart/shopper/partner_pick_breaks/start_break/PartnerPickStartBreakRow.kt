/*
 * Describes the start-break screen as an ordered list of rows built from resource ids and presets,
 * which the Epoxy controller turns into models.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset
import com.telvaren.coreui.R

sealed class PartnerPickStartBreakRow {
    /**
     * Defaults to the coffee drawable, so Icon() needs no argument.
     */
    data class Icon(
        val iconResId: Int = R.drawable.is_coffee
    ) : PartnerPickStartBreakRow()

    data class Subtitle(
        val subtitleResId: Int
    ) : PartnerPickStartBreakRow()

    data class Space(
        val heightResId: Int
    ) : PartnerPickStartBreakRow()

    /**
     * The preset's minutes fill the button label and key its model id.
     */
    data class Button(
        val preset: PartnerPickBreakPreset
    ) : PartnerPickStartBreakRow()

    /**
     * Takes its text style and color as resource ids, whereas the controller fixes the style of
     * Subtitle.
     */
    data class Footer(
        val footerResId: Int,
        val styleResId: Int,
        val textColorResId: Int
    ) : PartnerPickStartBreakRow()

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.javaClass
    }

    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }
}
