/*
 * Draws one step marker of a guarantee-state timeline by turning a GuaranteeStateStepIndicatorSpec
 * into a StepTimelineIndicator. The public composable works out the timeline position, the circle
 * color and the line color from the spec. It then passes a private content lambda that draws
 * inside the circle. That lambda reads the same spec.state, so the circle fill and its label or
 * icon are chosen from one value.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyles

@Composable
fun GuaranteeStateStepIndicator(
    modifier: Modifier = Modifier,
    spec: GuaranteeStateStepIndicatorSpec
) {
    // A Single grouping is drawn at TimelineState.START, and only a Group carries its own
    // position; the smart cast works because grouping is a val.
    val state = when (spec.grouping) {
        is GuaranteeStateStepIndicatorSpec.Grouping.Single -> TimelineState.START
        is GuaranteeStateStepIndicatorSpec.Grouping.Group -> spec.grouping.state
    }
    val solidColor = when(spec.state) {
        StepState.TODO, StepState.COMPLETED -> ColorSpec.SystemGrayscale20
        StepState.ACTIVE -> ColorSpec.SystemGrayscale99
    }
    // A Single step gets a transparent line color, so any connector it draws does not show, while
    // grouped steps get a visible gray line.
    val dottedColor = if (spec.grouping is GuaranteeStateStepIndicatorSpec.Grouping.Single) {
        ColorSpec.createStaticColor(Color.Transparent)
    } else {
        ColorSpec.SystemGrayscale20
    }
    StepTimelineIndicator(
        spec = StepIndicatorSpec(
            state = state,
            circleColor = solidColor,
            circleRadius = 10.dp,
            lineWidth = 2.dp,
            lineColor = dottedColor
        ),
        modifier = modifier,
        circleContent = { GuaranteeStateStepIndicatorContent(spec) }
    )
}

@Composable
private fun BoxScope.GuaranteeStateStepIndicatorContent(spec: GuaranteeStateStepIndicatorSpec) {
    when (spec.state) {
        StepState.TODO -> {
            Text(
                spec.text,
                style = ShopperOnlyLabelEmphasized.copy(color = ColorSpec.SystemGrayscale60),
                modifier = Modifier.wrapContentSize(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }
        StepState.COMPLETED -> {
            IconBox(
                Icons.Confirm.customize(ColorSpec.SystemGrayscale60),
                modifier = Modifier.size(12.dp)
            )
        }
        StepState.ACTIVE -> {
            Text(
                spec.text,
                style = ShopperOnlyLabelEmphasized.copy(color = ColorSpec.SystemGrayscale00),
                modifier = Modifier.wrapContentSize(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }
    }
}
