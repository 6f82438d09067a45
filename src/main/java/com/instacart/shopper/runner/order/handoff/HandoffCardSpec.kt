/*
 * Holds what one handoff card renders, keyed by the order delivery ids it covers. Subtitle, timer
 * and parking are nullable so a card can leave them out. The vehicle, the secondary buttons and
 * the footer are always present, and the footer is either a button or a slider.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonsSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.shopper.timer.TimerData

data class HandoffCardSpec(
    val orderDeliveryIds: List<Long>,
    val title: CompositeTextSpec,
    val subtitle: CompositeTextSpec?,
    val timer: TimerData?,
    val bagRows: List<ContentRowSpec>,
    val parking: ContentRowSpec?,
    val vehicle: VehicleSpec,
    val secondaryButtons: CircleButtonsSpec,
    val footer: HandoffFooterSpec,
)
