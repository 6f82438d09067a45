/*
 * Holds what an expanded delivery step shows: certified rows, an optional hint, an address photo,
 * two optional buttons and image-badge items.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

data class ExpandedStepSpec(
    val certifiedRowsSpec: CertifiedRowsSpec,
    val hintSpec: DsRowSpec?,
    val addressPhotoUrl: AddressPhotoUrl?,
    val stepSecondaryBtn: StepBtn?,
    val moveItems: List<ImageBadgeSpec>,
    val stepPrimaryBtn: StepBtn?
) {
    /**
     * A button label paired with the callback that runs on click.
     */
    data class StepBtn(
        val text: TextSpec,
        val onClick: () -> Unit
    )
}
