/*
 * Pairs a reason's string name with its label string resource.
 */
package com.instacart.shopper.batch_nudge

import androidx.annotation.StringRes

internal interface BatchNudgeReasonIFace {
    val nameString: String
    @get:StringRes
    val labelResId: Int
}
