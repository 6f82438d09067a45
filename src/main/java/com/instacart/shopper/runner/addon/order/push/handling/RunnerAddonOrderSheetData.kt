/*
 * Immutable holder for what the addon-order sheet displays (optional timer, title, order lines,
 * button labels) and for the accept and decline actions, each a function returning a Completable.
 */
package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.shopper.timer.TimerData
import io.reactivex.rxjava3.core.Completable

data class RunnerAddonOrderSheetData(
    val timerData: TimerData?,
    val titleText: CompositeTextSpec,
    val orderInfoList: List<*>,
    val declineText: ValueText,
    val acceptText: ValueText,
    val acceptOrder: () -> Completable,
    val declineOrder: () -> Completable
)
