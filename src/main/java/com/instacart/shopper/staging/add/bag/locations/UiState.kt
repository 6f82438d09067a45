package com.instacart.shopper.staging.add.bag.locations

import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

/**
 * Sections holds one action per location row. Nullable fields can
 * be absent.
 */
data class UiState(
    val title: DsRowSpec,
    val description: DsRowSpec?,
    val sections: List<LocationSectionAction>,
    val footerButton: ButtonSpec?,
    val progressLabel: LabelSpec,
    val batchIconIdentifier: IdentifierIcons?,
    val onBackClicked: (() -> Unit)?
)
