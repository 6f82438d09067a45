/*
 * Result carrying the info button's tooltip data, which the type allows to be null.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.evaluation.topbar.TopBarData

data class UpdateInfoButtonOrientationResult(
    val tooltipData: TopBarData.InfoButton.TooltipData?,
) : ViewResult()
