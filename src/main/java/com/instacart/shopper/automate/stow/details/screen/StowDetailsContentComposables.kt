/*
 * Supplies a preview lambda that renders StowDetailsContent from one full StowDetailsViewState: a
 * Stow counter at two units, an expiration date with no text and no error, and an expanded
 * report-items section. An empty consumer discards every event. The report items are built inside
 * a run block, so the shared damage type is a local value scoped to that argument.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.automate.stow.details.ExpirationDate
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.ReportItems
import com.instacart.shopper.automate.stow.details.StowDetailsViewState
import com.instacart.shopper.automate.stow.impl.R
import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem

/**
 * The report items here match the standalone report-items preview field for field, so both
 * previews show the same three entries.
 */
internal val stowDetailsContentPreview: @Composable () -> Unit = {
    StowDetailsContent(
        eventConsumer = {},
        viewState = StowDetailsViewState(
            stowQuantityCounter = QuantityCounter.Stow(
                titleRes = R.string.stow_details_unit_stowed,
                quantity = 2,
            ),
            expirationDate = ExpirationDate(
                date = TextFieldValue(),
                errorMessageRes = null,
            ),
            reportItems = run {
                // Both common options reuse this one damage type, so they differ only in title and
                // quantity, zero versus one.
                val commonDamageType = DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN
                // The section is expanded, with options at zero, one and a free-text entry so
                // each item shape appears.
                ReportItems(
                    isExpanded = true,
                    contents = listOf(
                        QuantityCounter.ReportItem.Common(
                            title = "Option A",
                            quantity = 0,
                            damageType = commonDamageType,
                        ),
                        QuantityCounter.ReportItem.Common(
                            title = "Option B",
                            quantity = 1,
                            damageType = commonDamageType,
                        ),
                        QuantityCounter.ReportItem.Other(
                            title = "Other option",
                            quantity = 1,
                            explanation = TextFieldValue("Blahhhh"),
                        ),
                    ),
                )
            },
        ),
    )
}
