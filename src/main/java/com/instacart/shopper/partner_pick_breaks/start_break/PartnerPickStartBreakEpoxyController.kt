/*
 * Turns an ordered list of start-break rows into Epoxy models, one model per row in list order,
 * and sends button taps back as events. Icon, subtitle and footer rows become image or
 * centered-text models built from resource ids, while buttons and spacers are Compose-backed
 * models. Tapping a preset button pushes a StartBreakClick event carrying that preset into the
 * relay given to the constructor, so whatever subscribes to that relay decides what the tap does.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import android.content.res.Resources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.CenteredTextViewEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ImageEpoxyModel
import com.instacart.shopper.partner.pick.breaks.impl.R as BreaksR
import com.jakewharton.rxrelay3.Relay
import java.util.UUID

/**
 * Resources resolves the subtitle and footer string ids while models are built; the relay is only
 * written to, from button clicks, and never read here.
 */
internal class PartnerPickStartBreakEpoxyController(
    private val res: Resources,
    private val events: Relay<PartnerPickStartBreakEvent>
) : TypedEpoxyController<List<PartnerPickStartBreakRow>>() {

    /**
     * Epoxy calls this with the list passed to setData; the when covers every row kind, so a new
     * row subclass needs its own branch here.
     */
    override fun buildModels(data: List<PartnerPickStartBreakRow>) {
        // Icon, subtitle and footer each use one fixed id per kind; buttons are keyed by minutes,
        // so a 15-minute preset yields button-15; spacers take a fresh random UUID, so their ids
        // differ on every build.
        data.forEach { row ->
            when (row) {
                is PartnerPickStartBreakRow.Icon -> ImageEpoxyModel(
                    imageResource = row.iconResId
                ).id("icon").addTo(this)
                is PartnerPickStartBreakRow.Subtitle -> CenteredTextViewEpoxyModel(
                    text = res.getString(row.subtitleResId),
                    styleResId = R.style.ds_title_medium
                ).id("subtitle").addTo(this)
                is PartnerPickStartBreakRow.Button -> ComposeEpoxyModel(
                   ButtonSpec(
                       text = ResourceTextWithFormatArgs(
                           BreaksR.string.is_partnerPickBreaks_row_format, listOf(row.preset.minutes)
                       ),
                       onClick = {
                           events.accept(PartnerPickStartBreakEvent.StartBreakClick(row.preset))
                       },
                       type = ButtonType.Secondary
                   ),
                   false,
                   composeFunction = { spec -> Button(spec) }
                ).id("button-${row.preset.minutes}").addTo(this)
                is PartnerPickStartBreakRow.Footer -> CenteredTextViewEpoxyModel(
                    text = res.getString(row.footerResId),
                    styleResId = row.styleResId,
                    textColorResId = row.textColorResId
                ).id("footer").addTo(this)
                is PartnerPickStartBreakRow.Space -> ComposeEpoxyModel(
                    Unit,
                    false,
                    composeFunction = {
                        Spacer(modifier = Modifier.fillMaxWidth().height(dimensionResource(row.heightResId)))
                    }
                ).id("space-${UUID.randomUUID()}").addTo(this)
            }
        }
    }
}
