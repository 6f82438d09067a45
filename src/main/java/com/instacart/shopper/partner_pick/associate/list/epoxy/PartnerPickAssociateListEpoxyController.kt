/*
 * Builds the associate list screen as Epoxy models from a PartnerPickAssociateListState: a search
 * box first, then an optional ranking header, one row per associate, and, for unranked lists, a
 * divider and an add-associate footer. Each clickable element and the search box push their events
 * into the same `events` relay, so this controller only renders and never handles the actions
 * itself. Model ids are fixed strings, except associate rows, whose ids come from the row's hash.
 */
package com.instacart.shopper.partner_pick.associate.list.epoxy

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.icon.R as IconR
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.partner.pick.impl.R.string
import com.instacart.shopper.partner_pick.associate.list.PartnerPickAssociateListEvent
import com.instacart.shopper.partner_pick.associate.list.PartnerPickAssociateListState
import com.instacart.shopper.partner_pick.associate.list.PartnerPickAssociateRow
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsTimeRange
import com.jakewharton.rxrelay3.Relay

internal class PartnerPickAssociateListEpoxyController(
    private val context: Context,
    private val events: Relay<PartnerPickAssociateListEvent>
) : TypedEpoxyController<PartnerPickAssociateListState>() {
    override fun buildModels(vs: PartnerPickAssociateListState) {
        add(
            PartnerPickAssociateListSearchEpoxyModel().also {
                it.id("search")
                it.events = events
            }
        )

        // The ranking header appears only for ranked lists. It pairs the store subheader with the
        // last-7-days time range label, and its info icon emits InfoClick.
        if (vs.rankedAssociates) {
            val builder = RowBuilder(
                leadingLabelStyle = R.style.ds_body_large_1,
                trailingLabelStyle = R.style.ds_body_large_2,
                remainingLabelStyle = R.style.ds_body_medium_2,
                trailingLabelColor = TextColor.PRIMARY,
            )
            builder.leading(
                labelA = builder.label(
                    context.getString(string.is_partnerPickMetricsStore_associateSubheader),
                    TextColor.SECONDARY,
                    R.attr.ds_font_regular
                ),
                labelB = PartnerPickMetricsTimeRange.LAST_7_DAYS.label()
            )
            builder.trailing(
                option = Row.TrailingOption.Icon(
                    icon = IconResourceImpl(IconR.drawable.ds_services_information),
                    color = TextColor.SECONDARY.disabled,
                    onClick = { events.accept(PartnerPickAssociateListEvent.InfoClick()) }
                )
            )

            add(
                DsRowEpoxyModel(builder.build("")).also {
                    it.id("time-range")
                }
            )
        }

        // Rows are added in the order of `vs.associates`. Tapping a row's leading area emits
        // ViewAssociate carrying that same row.
        vs.associates.forEach { row ->
            val builder = RowBuilder(
                leadingLabelStyle = R.style.ds_body_large_1,
                trailingLabelStyle = R.style.ds_body_large_2,
            )
            builder.leading(
                label = row.name,
                option = Row.LeadingOption.Selectable({ events.accept(PartnerPickAssociateListEvent.ViewAssociate(row)) })
            )
            // Only RankedAssociate rows show secondsPerItem as the trailing label. For any other
            // row type the safe cast yields null, so the row shows just the chevron.
            builder.trailing(
                label = ((row as? PartnerPickAssociateRow.RankedAssociate)?.associate?.secondsPerItem),
                option = Row.TrailingOption.Icon(
                    icon = IconResourceImpl(IconR.drawable.ds_chevron_right)
                )
            )

            add(
                DsRowEpoxyModel(builder.build("")).also {
                    // The id depends on the row's hashCode, so a row whose hashed contents change
                    // gets a new id rather than an updated model.
                    it.id("associate-${row.hashCode()}")
                }
            )
        }

        // This branch is the exact complement of the ranked header above. A list therefore ends
        // either with the header at the top or with this divider and footer at the bottom, never
        // both.
        if (!vs.rankedAssociates) {
            add(
                ComposeEpoxyModel(
                    spec = Unit,
                    isMatchParent = false,
                    composeFunction = { SubSectionDivider() }
                ).also {
                    it.id("divider")
                }
            )

            add(
                DsRowEpoxyModel(
                    RowBuilder(
                        leadingLabelStyle = R.style.ds_body_large_1,
                        trailingLabelStyle = R.style.ds_body_large_2,
                    ).apply {
                        leading(
                            label = label(context.getString(string.is_partnerPickAssociateList_footer), TextColor.ACTION),
                            option = Row.LeadingOption.Selectable({ events.accept(PartnerPickAssociateListEvent.AddAssociate()) })
                        )
                    }.build("")
                ).also {
                    it.id("footer")
                }
            )
        }
    }
}
