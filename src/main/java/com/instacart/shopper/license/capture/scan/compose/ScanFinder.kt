/*
 * Draws a centered scan frame: a bold helper label above a rounded, bordered box with a 1.7
 * width-to-height ratio, in which an icon fades in and out. A remembered flag controls whether the
 * icon shows. A LaunchedEffect keyed on the icon resource sets the flag true, waits two seconds,
 * then clears it. Crossfade animates each change. A new icon id cancels the running effect and
 * restarts the timer.
 */
package com.instacart.shopper.license.capture.scan.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import kotlinx.coroutines.delay

@Composable
internal fun ScanFinder(
    @StringRes helperTextResId: Int,
    @DrawableRes helperIconResId: Int,
    modifier: Modifier = Modifier,
) {
    // Starts false, so no icon appears before the effect's first run; it survives recomposition
    // but resets if ScanFinder leaves composition.
    var shouldShow by remember {
        mutableStateOf(value = false)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 6.dp),
            text = ResourceText(helperTextResId),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale00.value(),
        )

        // The border is applied after the Keyline padding, so it is drawn inset from the box's
        // outer edge.
        Box(
            modifier = Modifier
                .aspectRatio(1.7f)
                .padding(Keyline)
                .border(
                    width = 3.dp,
                    color = ColorSpec.SystemGrayscale00.value(),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Keying on the pair animates both a visibility flip and an icon swap while visible;
            // when cond is false the content is empty, so the icon fades out.
            Crossfade(
                targetState = helperIconResId to shouldShow,
                label = "helperIconResId"
            ) { (iconResId, cond) ->
                if (cond) {
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }

    // Show the helper icon for two seconds whenever it changes
    LaunchedEffect(helperIconResId) {
        shouldShow = true
        // If helperIconResId changes during this wait, the coroutine is cancelled before reaching
        // false and a fresh two-second run starts.
        delay(2000)
        shouldShow = false
    }
}
