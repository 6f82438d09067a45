/*
 * Turns a ReferralHistoryVS into the ordered Epoxy models of the referral history list. While
 * state.isLoading is set, buildModels adds a single loading model and stops. Otherwise it walks
 * state.referrals in order and adds one model per item: headers become section titles, dividers
 * become sub-section dividers, and referrals become a row chosen by their status. Each model id is
 * the item's list position plus a suffix for its kind, so ids stay distinct within one build.
 */
package com.instacart.shopper.referrals

import androidx.compose.runtime.Composable
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

class ReferralsHistoryController : TypedEpoxyController<ReferralHistoryVS>() {
    override fun buildModels(state: ReferralHistoryVS) {
        // Returning right after the loading model means no referral items are added next to it,
        // even if state.referrals is not empty.
        if (state.isLoading) {
            ComposeEpoxyModel(Unit, true) {
                LoadingSection()
            }.id("loading referrals list").addTo(this)
            return
        }

        // The index prefixes every id. For example, a header at position 0 gets "0-title" and a
        // referral at position 3 gets "3-referral", so two headers with the same title still get
        // different ids.
        state.referrals.forEachIndexed { index, item ->
            when (item) {
                is ReferralsHistorySection.Header -> {
                    // The same "$index-title" string is passed as the title spec's first argument
                    // and also used as the model id.
                    ComposeEpoxyModel(
                        SectionTitleSpec.A(
                            "$index-title",
                            item.title.toTextSpec(),
                        ),
                        false
                    ) {
                        SectionTitle(spec = it)
                    }.id("$index-title").addTo(this)
                }
                is ReferralsHistorySection.Referral -> {
                    // Active referrals use a view-based model with amount and zone markers, while
                    // completed and expired referrals use design-system rows built with
                    // RowBuilder.
                    when (item.status) {
                        Status.ACTIVE -> {
                            // The model's status text is taken from the referral's message field,
                            // not from its status value.
                            ReferralsHistorySectionActiveEpoxyModel(
                                status = item.message,
                                name = item.name,
                                amount = item.amount,
                                zone = item.zone
                            ).id("$index-referral").addTo(this)
                        }

                        Status.COMPLETED -> {
                            val builder = RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                            )
                            // The leading side stacks the name label above the message label.
                            builder.leading(
                                builder.label(item.name.toTextSpec()),
                                builder.label(item.message.toTextSpec()),
                            )
                            // The amount label passes style = BodyEmphasized explicitly rather
                            // than relying on the builder's styles.
                            builder.trailing(
                                builder.label(item.amount.toTextSpec(), style = TextStyleSpec.BodyEmphasized)
                            )
                            ComposeEpoxyModel(builder.build(""), false) {
                                DsRow(spec = it)
                            }.id("$index-referral").addTo(this)
                        }

                        // Expired rows show only the name and message, both coloured
                        // SystemGrayscale40, and have no trailing amount.
                        Status.EXPIRED -> {
                            val builder = RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                            )
                            builder.leading(
                                builder.label(
                                    item.name.toTextSpec(),
                                    color = ColorSpec.SystemGrayscale40
                                ),
                                builder.label(
                                    item.message.toTextSpec(),
                                    color = ColorSpec.SystemGrayscale40
                                ),
                            )
                            ComposeEpoxyModel(builder.build(""), false) {
                                DsRow(spec = it)
                            }.id("$index-referral").addTo(this)
                        }
                    }
                }
                is ReferralsHistorySection.Divider -> {
                    ComposeEpoxyModel(Unit, false) {
                        DsDivider()
                    }.id("$index-divider").addTo(this)
                }
            }
        }
    }

    /**
     * The loading row fills the list while the history loads.
     */
    @Composable
    private fun LoadingSection() {
        FullScreenLoading()
    }

    @Composable
    private fun DsDivider() {
        SubSectionDivider()
    }
}
