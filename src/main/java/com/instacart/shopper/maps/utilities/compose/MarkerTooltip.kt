/*
 * Draws a tooltip bubble for a map marker: a bold title and an optional lighter snippet are
 * stacked in a column over a bubble-shaped background whose arrow points toward the anchor. The
 * anchor side decides both which edge gets the arrow and which vertical padding grows by the arrow
 * height. Shared padding and corner constants sit at the end of the file, and a preview shows the
 * tooltip below its anchor.
 */
package com.instacart.shopper.maps.utilities.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.specs.CoachmarkPosition

@Composable
fun MarkerTooltip(
    title: TextSpec,
    relativeToAnchor: CoachmarkPosition,
    @SuppressLint("ComposeModifierParameter") modifier: Modifier = Modifier,
    snippet: TextSpec? = null,
) {
    // A tooltip below its anchor gets its arrow on top, and one above gets it on the bottom; the
    // when has no else branch, so every CoachmarkPosition case needs its own branch here.
    val arrowPosition = when (relativeToAnchor) {
        CoachmarkPosition.BelowAnchor -> ArrowPosition.Top
        CoachmarkPosition.AboveAnchor -> ArrowPosition.Bottom
    }

    // The arrow height is added only on the arrow's edge: below the anchor, top padding becomes 4
    // dp plus CoachmarkArrowHeight while bottom padding stays 4 dp.
    var paddingTop: Dp = CoachmarkPaddingTop
    if (relativeToAnchor == CoachmarkPosition.BelowAnchor) {
        paddingTop += CoachmarkArrowHeight
    }

    var paddingBottom: Dp = CoachmarkPaddingBottom
    if (relativeToAnchor == CoachmarkPosition.AboveAnchor) {
        paddingBottom += CoachmarkArrowHeight
    }

    Column(
        modifier = modifier
            .background(
                ColorSpec.SystemGrayscale00.value,
                shape = ArrowedBubbleShape(arrowSpec = ArrowSpec(position = arrowPosition))
            )
            .padding(
                start = CoachmarkPaddingHorizontal,
                end = CoachmarkPaddingHorizontal,
                top = paddingTop,
                bottom = paddingBottom
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale80.value
        )

        // Without a snippet the column holds only the title, with no 4 dp gap beneath it.
        snippet?.let {
            Text(
                text = snippet,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale60.value
            )
        }
    }
}

@Preview
@Composable
private fun MarkerTooltipPreview() {
    PreviewThemeShopper {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Cyan)
        ) {
            MarkerTooltip(
                title = ValueText("Passions"),
                relativeToAnchor = CoachmarkPosition.BelowAnchor
            )
        }
    }
}

//rounded corner radius
val CoachmarkRoundedCornerRadius: Dp = 8.dp

//padding config for coachmark
val CoachmarkPaddingHorizontal: Dp = CoachmarkRoundedCornerRadius
/**
 * Top and bottom padding both start at 4 dp, while horizontal padding equals the 8 dp corner
 * radius.
 */
val CoachmarkPaddingTop = 4.dp
val CoachmarkPaddingBottom = CoachmarkPaddingTop
