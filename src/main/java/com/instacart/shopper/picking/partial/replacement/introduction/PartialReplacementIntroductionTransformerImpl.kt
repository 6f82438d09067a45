/*
 * Bundles the dependencies that the partial-replacement introduction helpers share: callbacks for
 * screen events and pick-to-light events, plus the ids transformer, error logger and amount
 * formatter. The helpers in this package reach these through its public properties.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountFormatterImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent

class PartialReplacementIntroductionTransformerImpl(
    val events: (PartialReplacementIntroductionEvent) -> Unit,
    val pickToLightEvents: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
    val errorLogger: PickingFlowErrorLoggerImpl,
    val amountFormatter: PartialReplacementAmountFormatterImpl,
) : PartialReplacementIntroductionTransformer
