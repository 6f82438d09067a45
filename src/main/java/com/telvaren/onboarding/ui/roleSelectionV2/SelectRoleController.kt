/*
 * Turns one RoleContentDataV2 into an Epoxy list: a title, or a title with callout, then a divider
 * and row per requirement, then an optional privacy row. Rows are Compose content wrapped in
 * ComposeEpoxyModel and built with RowBuilder. Links tapped in the privacy text go to the owner's
 * urlClickCallback, and the list is rebuilt whenever the owner calls setData.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.Divider as DsDivider
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle as DsSectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.telvaren.onboarding.model.RoleContentDataV2

class SelectRoleController(
    private val urlClickCallback: (String) -> Unit,
) : TypedEpoxyController<RoleContentDataV2>() {
    override fun buildModels(data: RoleContentDataV2) {
        val sectionTitle = data.title

        // Picks the title-with-callout layout only when isNotEmptyNorNull holds for the callout;
        // otherwise a plain section title is drawn.
        if (data.callout.isNotEmptyNorNull()) {
            SelectRoleTitleCalloutSectionModel(
                title = sectionTitle,
                callout = data.callout ?: "",
            ).id("section-title-callout").addTo(this)
        } else {
            val spec = SectionTitleSpec("section-title", TextStyleSpec.Title, ValueText(sectionTitle), null, null)
            add(ComposeEpoxyModel(spec, false) { DsSectionTitle(it) }.id("section-title"))
        }

        // For two requirements this emits divider-0, row-0, divider-1, row-1, so each row sits
        // below its own divider; an empty list adds nothing here.
        data.requirements.forEachIndexed { index, row ->
            add(ComposeEpoxyModel(Unit, false) { DsDivider() }.id("divider-$index"))
            add(
                ComposeEpoxyModel(listOf(row.title, row.description.toString()), false) {
                    val builder = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    )
                    // Title is the emphasized leading label; the description label is added only
                    // when description is non-null.
                    builder.leading(builder.label(row.title), row.description?.let { builder.label(it) }, null)
                    DsRow(builder.build(""))
                }.id("row-$index")
            )
        }

        // Shown only when privacyOption is set; its unindexed ids cannot clash with the indexed
        // requirement ids.
        data.privacyOption?.let { privacyOption ->
            add(ComposeEpoxyModel(Unit, false) { DsDivider() }.id("divider"))
            add(
                ComposeEpoxyModel(privacyOption, false) {
                    val builder = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    )
                    // Links in the privacy text open through the callback
                    builder.leading(
                        builder.label(
                            privacyOption.parseAsHtmlRichText {
                                // Each tapped link URL goes to urlClickCallback, and the handler
                                // returns true for it.
                                urlClickCallback(it)
                                true
                            },
                            style = TextStyleSpec.BodyRegular,
                        )
                    )
                    DsRow(builder.build(""))
                }.id("row-privacy-option")
            )
        }
    }
}
