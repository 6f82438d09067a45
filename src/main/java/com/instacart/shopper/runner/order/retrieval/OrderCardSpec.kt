/*
 * Describes one order card: a rich-text title, an optional timer, its bag rows, a click callback,
 * an optional action title and a completion flag.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.ids.shopper.timer.TimerData

data class OrderCardSpec(
    val title: RichTextSpec,
    val timerData: TimerData?,
    val bagRows: List<BagRowSpec>,
    val onClick: () -> Unit,
    val actionTitle: RichTextSpec?,
    val complete: Boolean,
)
