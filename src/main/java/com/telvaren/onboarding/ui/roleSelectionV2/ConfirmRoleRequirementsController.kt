/*
 * Builds the list for confirming role requirements: a section title for each requirement group,
 * followed by a checkbox card for each of that group's items, then disclaimer rows and, when
 * configured, one clickable inline action row. All user interaction leaves through the events
 * relay passed in with the data. Checkbox changes emit RoleRequirementSelected, disclaimer links
 * emit DeeplinkClicked and the inline action emits ButtonClicked. The controller keeps a running
 * count of checked boxes between builds and compares it with the item total recomputed on each
 * build.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import android.text.Html
import android.widget.CompoundButton
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.telvaren.onboarding.model.ConfirmRoleRequirementsContent
import com.jakewharton.rxrelay3.Relay

class ConfirmRoleRequirementsController :
    Typed2EpoxyController<ConfirmRoleRequirementsContent, Relay<ConfirmRoleRequirementsEvent>>() {
    /**
     * Adjusted only by the checkbox listeners below, one up for each check and one down for each
     * uncheck.
     */
    private var checkedCounter: Int = 0
    private var itemsTotal: Int = 0

    /**
     * True once the checked count equals the total; for example, groups with 2 and 3 items give
     * itemsTotal 5, so five recorded checks are needed.
     */
    private fun isAllChecked(): Boolean {
        return itemsTotal == checkedCounter
    }

    override fun buildModels(
        data: ConfirmRoleRequirementsContent,
        events: Relay<ConfirmRoleRequirementsEvent>
    ) {
        // Reset before summing, since buildModels runs again on each setData and would otherwise
        // add to the previous total.
        itemsTotal = 0
        data.requirements.forEach {
            itemsTotal += it.items.size
        }
        data.requirements.forEach { requirements ->
            val headerId = "section-${requirements.hashCode()}"
            ComposeEpoxyModel(
                SectionTitleSpec.A(
                    "section-${requirements.hashCode()}",
                    title = ValueText(requirements.category),
                ),
                false,
            ) { spec ->
                SectionTitle(spec)
            }.id(headerId).also { add(it) }

            requirements.items.forEachIndexed { index, item ->
                ConfirmRequirementsCheckboxCardModel(
                    title = item.title,
                    description = Html.fromHtml(item.description ?: "", 0, null, null),
                ).apply {
                    id("checkbox-${requirements.hashCode()}-$index")
                    // Every toggle updates the counter first and then emits whether all items are
                    // now checked, so the event reflects the change just made.
                    checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            checkedCounter++
                        }else {
                            checkedCounter--
                        }
                        events.accept(ConfirmRoleRequirementsEvent.RoleRequirementSelected(isAllChecked()))
                    }
                }.apply {
                    // Adds the card to this controller explicitly, since the receiver inside apply
                    // is the card model.
                    this@ConfirmRoleRequirementsController.add(this)
                }
            }
        }

        // Each disclaimer is parsed as HTML, and any link tapped in it is forwarded as a
        // DeeplinkClicked event; rows are keyed by their index.
        data.disclaimers.forEachIndexed { index, disclaimer ->
            ComposeEpoxyModel(disclaimer, false) {
                val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                builder.leading(
                    builder.label(
                        disclaimer.parseAsHtmlRichText(urlHandler = { uri: String ->
                            events.accept(ConfirmRoleRequirementsEvent.DeeplinkClicked(uri))
                            true
                        }),
                        style = TextStyleSpec.BodyRegular,
                    )
                )
                DsRow(builder.build(""))
            }.id("disclaimer-row-$index").also { add(it) }
        }

        // The inline action row appears only when it has both non-empty text and an action to
        // report.
        if (data.secondaryInlineAction.text.isNotEmptyNorNull() && data.secondaryInlineAction.action != null) {
            ComposeEpoxyModel(data.secondaryInlineAction.text, false) {
                val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val label = builder.label(
                    text = data.secondaryInlineAction.text.orEmpty(),
                    color = ColorSpec.BrandPrimaryRegular
                )
                builder.leading(
                    label,
                    DsRowSpec.LeadingOption.Clickable {
                        events.accept(ConfirmRoleRequirementsEvent.ButtonClicked(data.secondaryInlineAction.action))
                    }
                )
                DsRow(builder.build(""))
            }.id("row-${this.hashCode()}").also { add(it) }
        }
    }
}
