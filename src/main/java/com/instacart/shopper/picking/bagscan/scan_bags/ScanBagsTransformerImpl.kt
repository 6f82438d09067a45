/*
 * Turns ScanBagsScreenDetails into a UiState made of an optional footer and an alcohol-label
 * banner flag. The footer appears once the bag counts meet the flow's completion rule, and its
 * buttons send Event values back through the supplied callback. The banner depends on the
 * delivery's compliance category and on a feature toggle evaluated through the roulette client. A
 * missing delivery skips all of this and yields an empty state.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.BagScanRouterRouletteImpl
import com.instacart.shopper.picking.bagscan.impl.R

class ScanBagsTransformerImpl(
    val roulette: BagScanRouterRouletteImpl
) {

    fun transform(details: ScanBagsScreenDetails, events: (Event) -> Unit): UiState {

        val contentState = details.delivery?.let { delivery ->
            val footerSpec = when (details.flowType) {
                                        // Pickup-style flows need every bag found, so 3 of 5 shows
                                        // no footer; other flows also count bags marked missing,
                                        // so 3 found plus 2 missing reaches 5 and shows it.
                                        BagScanFlowType.PICKUP,
                                BagScanFlowType.PICKUP_BAG_COLLECTION,
                                    BagScanFlowType.SCAN_LOAD_PACKAGE ->  details.foundBags == details.totalBags
                else -> (details.foundBags + details.missingBagsDuringScanout >= details.totalBags)
            }.let { shouldDisplay ->
                if (shouldDisplay) {
                    // The consolidate button is offered only in the scan-load flow, and only when
                    // the order has two or more bags.
                    val secondaryButtonSpec: ButtonSpec? = if( (details.flowType ==  BagScanFlowType.SCAN_LOAD_PACKAGE) && details.totalBags >= 2)  {
                        ButtonSpec(
                            text = ResourceText(R.string.scan_bags_consolidate_order),
                            onClick = { events(Event.ConsolidateOrder()) },
                            type = ButtonType.Secondary)
                    } else {
                        null
                    }

                    FooterSpec(
                        primaryButtonSpec = ButtonSpec(
                            text = ResourceText(R.string.scan_bags_done),
                            onClick = { events(Event.ScanningComplete()) },
                            type = ButtonType.Primary
                        ),
                        secondaryButtonSpec = secondaryButtonSpec
                    )
                } else {
                    null
                }
            }

            // With the check toggle on, the banner only shows for deliveries that have alcoholic items
            val isAlcoholLabelBannerShow = when (delivery.alcoholComplianceCategory.orEmpty().equals("Label", ignoreCase = true)) {
                // The category match ignores case; with the toggle off, every Label delivery shows
                // the banner whatever its items.
                true -> !(roulette.client.evaluate(FeatureToggle("ent_picking_tools_alcohol_label_banner_check")) && !delivery.hasAlcoholicItems)
                else -> false
            }

            UiState(footerSpec, isAlcoholLabelBannerShow)
        }

        // Without a delivery, neither the footer nor the banner is shown.
        return when (contentState == null) {
            true -> UiState(null, false)
            else -> contentState
        }
    }

}
