/*
 * Turns a list of break-screen rows into Epoxy models, one per row and in list order. Each row
 * subtype maps to one view: the icon to an image, the subtitle and footer to centered text read
 * from string resources, the timer to countdown-styled centered text, and a spacer to a Compose
 * Spacer as tall as the row's dimension resource. Icon, subtitle, timer and footer get fixed ids,
 * so a list should hold at most one of each, while spacers get fresh random ids.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import android.content.res.Resources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.shopper.core.utils.android.ext.DateExt
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.CenteredTextViewEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ImageEpoxyModel
import com.jakewharton.rxrelay3.Relay

import java.util.UUID

class PartnerPickCurrentBreakEpoxyController(
    private val res: Resources,
    private val events: Relay<PartnerPickCurrentBreakEvent>
) :
    TypedEpoxyController<List<PartnerPickCurrentBreakRow>>() {

    /**
     * TypedEpoxyController calls this with each new row list, and models are added in row order,
     * so list order is screen order.
     */
    override fun buildModels(data: List<PartnerPickCurrentBreakRow>) {
        for (row in data) {
            when (row) {
                is PartnerPickCurrentBreakRow.Icon -> {
                    add(ImageEpoxyModel(row.iconResId).id("icon"))
                }
                is PartnerPickCurrentBreakRow.Subtitle -> {
                    add(
                        CenteredTextViewEpoxyModel(
                            res.getString(row.subtitleResId),
                            R.style.ds_title_medium
                        ).id("subtitle")
                    )
                }
                is PartnerPickCurrentBreakRow.Timer -> {
                    // The fixed id keeps this row's identity across builds as only
                    // secondsRemaining changes, for example from 59 to 58.
                    add(
                        CenteredTextViewEpoxyModel(
                            DateExt.formatRemainingTime(row.secondsRemaining),
                            com.instacart.shopper.partner.pick.breaks.impl.R.style.is_countdown
                        ).id("timer")
                    )
                }
                is PartnerPickCurrentBreakRow.Footer -> {
                    // Footer text takes the row's own style and colour resources, which default in
                    // the row type.
                    add(
                        CenteredTextViewEpoxyModel(
                            res.getString(row.footerResId),
                            row.styleResId,
                            row.textColorResId
                        ).id("footer")
                    )
                }
                is PartnerPickCurrentBreakRow.Space -> {
                    // Each spacer gets a unique id so several can be shown in one list
                    add(
                        ComposeEpoxyModel(Unit, false) {
                            // A fresh id is drawn on every build, so Epoxy never matches a spacer
                            // with the one from the previous list.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = row.heightResId))
                            )
                        }.id("space-${UUID.randomUUID()}")
                    )
                }
            }
        }
    }
}
