package com.instacart.shopper.delivery.orientation

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.delivery.orientation.impl.R
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustrations
import javax.inject.Inject

/**
 * Builds the orientation screen: the header, one content row per rule (time, card, receipt,
 * dollar, in the order of their strings) and the button that accepts them.
 */
class DeliveryOrientationTransformerImpl @Inject constructor() {

    fun transform(events: (DeliveryOrientationEvent) -> Unit): Content =
        Content(
            spotIllustration = SpotIllustrations.SHOP,
            header = ResourceText(R.string.do_header),
            contentRowsSpec = listOf(
                ContentRowSpec(TimeLeadingSpec),
                ContentRowSpec(CardLeadingSpec),
                ContentRowSpec(ReceiptLeadingSpec),
                ContentRowSpec(DollarLeadingSpec),
            ),
            primaryButtonSpec = ButtonSpec(
                text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                onClick = PrimaryButtonClick(events),
                type = ButtonType.Primary,
            ),
        )
}
