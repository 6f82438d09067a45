/*
 * Holds one reusable composable lambda for animated content keyed by a Long time value. When that
 * value is positive it draws a full-width, centered header with the device's current date and time
 * on a light gray band; otherwise it draws nothing.
 */
package com.instacart.shopper.checkout.bypass.scan_code.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ext.DateExt
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object ComposableSingletonsStatusAwareBarcodeKt {
    // Shows the current date and time as a header once a positive time value is set.
    @JvmField
    val timestampContent: @Composable AnimatedContentScope.(Long) -> Unit = { timeMs ->
        if (timeMs > 0L) {
            // The text comes from Date() at composition time, not from timeMs, which only gates
            // drawing. The pattern gives an abbreviated weekday and month, the day, and 12-hour
            // time with an AM/PM marker, in the default zone and locale.
            Text(
                text = ValueText(
                    DateExt.toStringFormat(
                        Date(),
                        "EEE, MMM d, h:mm a",
                        TimeZone.getDefault(),
                        Locale.getDefault()
                    )
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ColorSpec.SystemGrayscale10.value(),
                        shape = RectangleShape
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                style = TextStyleSpec.BodyEmphasized,
                textAlign = TextAlign.Center
            )
        }
    }
}
