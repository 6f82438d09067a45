/*
 * Holds everything needed to show an add-on order sheet and respond to the shopper's choice.
 */
package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.shopper.timer.TimerData

/**
 * timerData is nullable, so a spec can be built without any timer.
 */
data class RunnerAddonOrderSheetSpec(
    val timerData: TimerData?,
    val titleText: RichTextSpec,
    val orderInfoList: List<RichTextSpec>,
    val declineText: TextSpec,
    val acceptText: TextSpec,
    val onDecline: () -> Unit,
    val onAccept: () -> Unit,
)
