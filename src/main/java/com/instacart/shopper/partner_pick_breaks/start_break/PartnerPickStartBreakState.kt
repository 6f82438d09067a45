/*
 * Builds the ordered rows for the start-break screen from the loaded break presets. The rows are
 * computed once in init from the constructor values, so each copy() rebuilds them. With no presets
 * the rows are an empty-state layout: two spacers, an icon and a gray footer. Otherwise the rows
 * are an icon, a subtitle, one button per preset and an optional handoffs footer.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.design.R.color
import com.instacart.design.R.dimen
import com.instacart.design.R.style
import com.instacart.shopper.partner.pick.breaks.impl.R.drawable
import com.instacart.shopper.partner.pick.breaks.impl.R.string
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPresets

data class PartnerPickStartBreakState(
    val loading: Boolean = false,
    val presets: PartnerPickBreakPresets? = null,
    val selectedPreset: PartnerPickBreakPreset? = null,
) {
    /**
     * The rows are derived rather than passed to the constructor, so they take no part in equals
     * or copy arguments, but they always match the current presets.
     */
    val rows: List<PartnerPickStartBreakRow>

    init {
        // A null presets value, as in the default state before loading, and a null or empty breaks
        // list both give the empty layout.
        if (presets == null || presets.breaks.isNullOrEmpty()) {
            rows = listOf(
                PartnerPickStartBreakRow.Space(heightResId = dimen.ds_space_32pt),
                PartnerPickStartBreakRow.Space(heightResId = dimen.ds_space_24pt),
                PartnerPickStartBreakRow.Icon(iconResId = drawable.is_breaks_empty),
                PartnerPickStartBreakRow.Footer(
                    footerResId = string.is_partnerPickBreaks_emptyBreaks_subtitle,
                    styleResId = style.ds_body_large_1,
                    textColorResId = color.ds_system_grayscale_60
                ),
            )
        } else {
            rows = buildList {
                // The default coffee icon here, unlike the empty-state icon.
                add(PartnerPickStartBreakRow.Icon())
                add(PartnerPickStartBreakRow.Subtitle(subtitleResId = string.is_partnerPickBreaks_startBreak_subtitle))
                // The buttons follow the order of the breaks. For example, three presets give
                // icon, subtitle and three buttons, which is five rows, or six with the handoffs
                // footer.
                addAll(presets.breaks.map { PartnerPickStartBreakRow.Button(preset = it) })
                if (presets.handoffsEnabled) {
                    add(
                        PartnerPickStartBreakRow.Footer(
                            footerResId = string.is_partnerPickBreaks_startBreak_footerHandoffsEnabled,
                            styleResId = style.ds_body_large_2,
                            textColorResId = color.ds_system_grayscale_80,
                        )
                    )
                }
            }
        }
    }
}
