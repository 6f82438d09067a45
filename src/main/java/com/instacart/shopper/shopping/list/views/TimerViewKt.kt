/*
 * Compose counterpart of the batch timer row, shown only while the timer has started and has a
 * positive goal. A remembered interval stream is collected as state, so each tick recomposes the
 * row. Each recomposition recomputes elapsed seconds from trueTime, colours the elapsed label by
 * progress toward the goal, and shows the formatted goal beside it.
 */
package com.instacart.shopper.shopping.list.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalResources

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.core.utils.android.ISDateUtil
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.shopping.list.impl.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Composable
fun TimerView(
    timerSpec: TimerView.TimerViewState,
    trueTime: ISTrueTime,
) {
    AnimatedVisibility(visible = timerSpec.timerStartedAt != null && timerSpec.goalTime > 0) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionDivider()

            // remember keeps one Observable across recompositions so the subscription is not
            // rebuilt each second. The first emission comes after now % 1000 ms (for example 250
            // ms when now ends in 250), then every 1000 ms.
            val createTimer = remember {
                Observable.interval(
                    trueTime.safeNow().time % 1000,
                    1000L,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation(),
                ).observeOn(AndroidSchedulers.mainThread())
            }
            // The initial value -1 keeps the row empty until the first tick arrives.
            val tick = createTimer.subscribeAsState(-1L)
            if (tick.value > -1L) {
                val resources = LocalResources.current
                // The millisecond difference is cast to Int before dividing, so it must fit in
                // Int; 95 500 ms gives 95 seconds, and a null start gives 0.
                val timeElapsed = timerSpec.timerStartedAt?.let {
                    (trueTime.safeNow().time - it.time).toInt() / 1000
                } ?: 0
                val formattedTime = ISDateUtil.getFormattedTime(timeElapsed, resources)

                // Keyed on elapsed and goal, so the derived colour is rebuilt whenever either
                // value changes.
                val textColor = remember(timeElapsed, timerSpec.goalTime) {
                    derivedStateOf {
                        // Above 90% of the goal the label turns detrimental: 550 of 600 s is about
                        // 0.917 and turns it, while 540 of 600 is exactly 0.9 and keeps the brand
                        // colour.
                        val status = timeElapsed.toFloat() / timerSpec.goalTime
                        if (status > 0.9f) {
                            ColorSpec.SystemDetrimentalRegular
                        } else {
                            ColorSpec.BrandPrimaryRegular
                        }
                    }
                }

                // labels
                val goalStringRes = resources.getString(
                    R.string.sl_goal_string,
                    ISDateUtil.getFormattedTime(timerSpec.goalTime, resources),
                )

                val textStyle = TextStyleSpec.BodyRegular
                val rowBuilder = RowBuilder(textStyle, textStyle, textStyle, null)
                rowBuilder.leading(
                    rowBuilder.label(
                        text = ResourceTextWithFormatArgs(R.string.sl_timer_string, listOf(formattedTime)),
                        style = TextStyleSpec.BodyEmphasized,
                        color = textColor.value,
                    )
                )
                rowBuilder.trailing(
                    rowBuilder.label(
                        text = ValueText(goalStringRes),
                    ),
                    null
                )
                DsRow(spec = rowBuilder.build(""))
            }
        }
    }
}
