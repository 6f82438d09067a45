/*
 * Draws a 120 dp countdown ring whose fill shows the share of time left, with the remaining time
 * written in its center as minutes and zero-padded seconds. The caller passes both values in
 * seconds and recomposes as time passes. Each new fill level is animated instead of jumping.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun CircularTimer(
    modifier: Modifier = Modifier,
    timerDurationInSecond : Long = 0,
    timerRemainingInSecond : Long = 0
) {
    // The fill is the ratio of remaining to total time, so 90 of 120 seconds gives 0.75. Each
    // change animates over 450 ms from the current value, so updates once a second glide smoothly.
    val progress by animateFloatAsState(
        targetValue = timerRemainingInSecond.toFloat()/timerDurationInSecond,
        label = "Attended To Unattended Timer Animation",
        animationSpec = tween(
            durationMillis = 450,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    )
    // Only the seconds are padded, not the minutes, so 125 seconds becomes "2:05".
    val minutes : Long = timerRemainingInSecond / 60
    val seconds : String = (timerRemainingInSecond % 60).toString().padStart(2, '0')
    val timerText = "$minutes:$seconds"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.size(120.dp),
                color = ColorSpec.BrandPrimaryRegular.value(),
                strokeWidth = 6.dp,
                backgroundColor = ColorSpec.SystemGrayscale30.value()
            )
            // This column aligns itself to the Box center, overriding the Box's TopStart
            // alignment, so the text sits inside the ring.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // At zero the text takes the same gray as the empty track.
                Text(
                    text = timerText,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyleSpec.Headline,
                    color = if (timerRemainingInSecond == 0L) ColorSpec.SystemGrayscale30.value() else ColorSpec.BrandPrimaryRegular.value()
                )
            }
        }
    }
}
