/*
 * Builds the addon-order bottom sheet. RunnerAddonOrderSheetDelegate plugs a
 * RunnerAddonOrderSheetSpec into the SheetDelegate contract: it wraps both button callbacks so
 * they hide the sheet first, and it passes its captured currentTimeMs to the content as the
 * timer's start. RunnerAddonOrderSheetContent draws an optional timer, a title and one line per
 * order inside a scrollable area, then accept and decline buttons that switch to a loading state
 * when tapped. A dismiss that doesn't come from a button counts as a decline.
 */
package com.instacart.shopper.runner.addon.order.push.handling

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.sheet.ScrollableSheetContent
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.timer.Timer
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import com.instacart.shopper.ids.shopper.timer.rememberUpdatingTimerSpec

data class RunnerAddonOrderSheetDelegate(
    internal val spec: RunnerAddonOrderSheetSpec,
    internal val currentTimeMs: Long
) : SheetDelegate {

    /**
     * A dismiss runs the unwrapped decline callback, because the sheet is already going away and
     * needs no hideSheet call.
     */
    override val onDismissRequest: () -> Unit = spec.onDecline

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // copy replaces only the two callbacks, and each wrapper calls hideSheet before the spec's
        // own action. The timer start comes from the delegate's fixed currentTimeMs, not from the
        // clock at composition.
        RunnerAddonOrderSheetContent(
            spec = spec.copy(onDecline = {
                hideSheet()
                spec.onDecline()
            }, onAccept = {
                hideSheet()
                spec.onAccept()
            }),
            startTimeMs = currentTimeMs
        )
    }
}

@Composable
internal fun ColumnScope.RunnerAddonOrderSheetContent(
    spec: RunnerAddonOrderSheetSpec,
    startTimeMs: Long,
) {

    // Both flags are keyed on spec, so a spec that isn't equal to the previous one starts both
    // buttons out of loading again.
    var isAcceptLoading by remember(spec) {
        mutableStateOf(false)
    }
    var isDeclineLoading by remember(spec) {
        mutableStateOf(false)
    }
    val timerSpec = rememberUpdatingTimerSpec(
        timerData = spec.timerData,
        startTimeMs = startTimeMs,
    )

    // Only the timer, title and order lines scroll. The buttons are placed after this block in the
    // outer ColumnScope, so they stay outside the scroll area.
    ScrollableSheetContent(
        modifier = Modifier
            .padding(horizontal = Keyline)
            .fillMaxWidth(),
        state = rememberScrollState(),
        content = {
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            timerSpec?.timerState?.let {
                // Shows the running timer in the headline style
                Timer(
                    timerSpec = TimerSpec(it, TextStyleSpec.Headline),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                // This 8dp gap appears only when a timer is shown, so a sheet without a timer has
                // no extra space above the title.
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
            }
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 4.dp)
                    .semantics { heading() },
                style = TextStyleSpec.Title,
                text = spec.titleText,
            )
            spec.orderInfoList.forEach { info ->
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = TextStyleSpec.BodyRegular,
                    text = info,
                )
            }
            Spacer(
                modifier = Modifier.height(24.dp)
            )
        },
    )
    Spacer(
        modifier = Modifier.height(12.dp)
    )
    // The flag is set before the callback runs, so the button shows loading right away. Nothing in
    // this function clears it; only a new spec does.
    PrimaryButton(
        onClick = {
            isAcceptLoading = true
            spec.onAccept.invoke()
        },
        text = spec.acceptText,
        loading = isAcceptLoading,
    )
    Spacer(
        modifier = Modifier.height(12.dp)
    )
    // Decline keeps its own loading flag, separate from accept's.
    SecondaryButton(
        onClick = {
            isDeclineLoading = true
            spec.onDecline.invoke()
        },
        text = spec.declineText,
        loading = isDeclineLoading,
    )
    Spacer(
        modifier = Modifier.height(12.dp)
    )
}

@Composable
@Preview(name = "light", group = "sheet", backgroundColor = 0xFFFFFF)
@Preview(name = "dark", group = "sheet", backgroundColor = 0x000000, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal fun PreviewRunnerAddonOrderSheet() = PreviewThemeShopper {
    // Column supplies the ColumnScope receiver that RunnerAddonOrderSheetContent needs.
    Column {
        // Renders two order lines with no timer data and no-op callbacks, once in the light and
        // once in the dark theme.
        RunnerAddonOrderSheetContent(
            spec = RunnerAddonOrderSheetSpec(
                timerData = null,
                titleText = ("Do you want to accept another order on your way to your current order?\n" +
                    "The following items must be picked up and delivered to other stores.").toTextSpec(),
                orderInfoList = listOf(
                    "Your order #799311138: Example Market - 100 Example St".toTextSpec(),
                    "Your order #975321359: Sample Warehouse - 200 Sample Ave".toTextSpec()
                ),
                declineText = "Decline".toTextSpec(),
                acceptText = "Accept".toTextSpec(),
                onDecline = {},
                onAccept = {},
            ),
            startTimeMs = System.currentTimeMillis(),
        )
    }
}
