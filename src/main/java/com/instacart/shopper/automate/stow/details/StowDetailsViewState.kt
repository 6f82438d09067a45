/*
 * Immutable snapshot the stow details screen renders; defaults give a stow counter at zero, an
 * empty expiration field, no report items and submit enabled.
 */
package com.instacart.shopper.automate.stow.details

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.automate.stow.impl.R

data class StowDetailsViewState(
    val isLoading: Boolean = false,
    val locationCode: String = "",
    val stowQuantityCounter: QuantityCounter.Stow = QuantityCounter.Stow(R.string.stow_details_unit_stowed, 0),
    val expirationDate: ExpirationDate = ExpirationDate(TextFieldValue(), null),
    val reportItems: ReportItems = ReportItems(true, emptyList()),
    val submitEnabled: Boolean = true
)
