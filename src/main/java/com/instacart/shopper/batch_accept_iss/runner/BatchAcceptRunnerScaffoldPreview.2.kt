package com.instacart.shopper.batch_accept_iss.runner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.batch_accept_iss.UIContent
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.ids.shopper.timer.TimerSpec

/**
 * Design-time preview only. The click handlers do nothing and the strings are fixed sample copy,
 * so no real batch data is read here.
 */
@Preview
@Composable
fun BatchAcceptRunnerScaffoldPreview() {
    // The timer uses the BecomingLate state so the preview shows the late styling instead of the
    // default one.
    BatchAcceptRunnerScaffold(
        uiContent = UIContent(
            backVisible = false,
            titleText = ValueText("Alex R. is waiting"),
            orderSummaryText = ValueText("2 orders • 6 bags"),
            serviceNoticeText = ResourceText(R.string.is_batchAcceptRunner_serviceMessage),
            timerState = TimerSpec.TimerState.BecomingLate("3:42"),
            image = ResourceImage(drawable = R.drawable.is_runner_customer_arrived),
            infoText = ValueText("Your current batch will resume after you get the customer their order."),
            actionNegative = ButtonSpec(
                text = ValueText("Still busy"),
                type = ButtonType.Secondary,
                onClick = {}
            ),
            actionPositive = ButtonSpec(
                text = ValueText("Accept"),
                type = ButtonType.Primary,
                onClick = {}
            )
        )
    )
}
