/*
 * Internal view result holding one non-null EyebrowConfig.MilestoneConfig value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig

internal data class CloseEyebrowResult(
    val milestone: EyebrowConfig.MilestoneConfig
) : ViewResult()
