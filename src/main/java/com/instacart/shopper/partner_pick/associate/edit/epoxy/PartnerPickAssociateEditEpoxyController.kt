/*
 * Turns one edit-state snapshot into the associate edit form: first and last name fields, a
 * divider, a PIN field and a clickable "generate PIN" row, plus a second divider and a "remove
 * shopper" row for associates that already exist. The controller never changes state itself;
 * typing and row taps are pushed as events into the shared relay, and new state comes back through
 * a later buildModels call. Every model gets a fixed string id, so Epoxy can match rows across
 * rebuilds.
 */
package com.instacart.shopper.partner_pick.associate.edit.epoxy

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.epoxy.composableInterop
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.associate.edit.PartnerPickAssociateEditEvent
import com.instacart.shopper.partner_pick.associate.edit.PartnerPickAssociateEditState
import com.instacart.shopper.partner_pick.associate.edit.PartnerPickAssociateInputRow
import com.jakewharton.rxrelay3.Relay

class PartnerPickAssociateEditEpoxyController(
    private val resources: Resources,
    private val events: Relay<PartnerPickAssociateEditEvent>,
) : TypedEpoxyController<PartnerPickAssociateEditState>() {

    /**
     * The error text is looked up in validationErrors by the row's concrete class, so each field
     * shows only the error stored for its own row type.
     */
    private fun buildInputEpoxyModel(row: PartnerPickAssociateInputRow): InputEpoxyModel {
        return InputEpoxyModel(
            inputMode = row.inputMode,
            text = row.text,
            hint = resources.getString(row.hintResId),
            errorMessage = row.state.validationErrors[row.javaClass],
            inputType = row.inputType,
        ).apply {
            // buildModels calls id again with a fixed string right after this returns, and Epoxy
            // uses that later id.
            id(row.id)
            // Each text change is wrapped in the row's own event type, so the receiver can tell
            // which field changed without looking at the text.
            onTextChange = { events.accept(row.textChangeEvent(it)) }
        }
    }

    override fun buildModels(data: PartnerPickAssociateEditState) {
        add(buildInputEpoxyModel(PartnerPickAssociateInputRow.FirstName(data)).id("first-name"))
        add(buildInputEpoxyModel(PartnerPickAssociateInputRow.LastName(data)).id("last-name"))
        add(PartnerPickAssociateEditDividerEpoxyModel().id("divider-1"))
        add(buildInputEpoxyModel(PartnerPickAssociateInputRow.Pin(data)).id("pin"))
        // The Compose row emits a fresh GeneratePin event on each tap.
        composableInterop("generate-pin") {
            val spec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label(
                        ResourceText(R.string.is_partnerPickAssociateEdit_generatePin),
                        color = ColorSpec.BrandPrimaryRegular,
                    ),
                    option = DsRowSpec.LeadingOption.Clickable {
                        events.accept(PartnerPickAssociateEditEvent.GeneratePin())
                    },
                )
            }.build("")
            DsRow(spec)
        }
        // New associates get the form and PIN generation only; the divider and removal row appear
        // just for existing ones.
        if (!data.associate.isNewAssociate) {
            add(
                ComposeEpoxyModel(Unit, false) {
                    SubSectionDivider()
                }.id("divider-2")
            )
            composableInterop("remove-shopper") {
                val spec = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                ).apply {
                    leading(
                        label(
                            ResourceText(R.string.is_partnerPickAssociateEdit_removeShopper),
                            color = ColorSpec.SystemDetrimentalRegular,
                        ),
                        option = DsRowSpec.LeadingOption.Clickable {
                            // Only the click is reported; the controller shows no confirmation
                            // itself.
                            events.accept(PartnerPickAssociateEditEvent.RemoveShopperClick())
                        },
                    )
                }.build("")
                DsRow(spec)
            }
        }
    }
}
