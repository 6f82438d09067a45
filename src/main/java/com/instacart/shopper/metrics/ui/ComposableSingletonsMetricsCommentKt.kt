/*
 * Builds a sample composable that shows MetricsComment inside 16dp of padding, using a long
 * comment string, the value 3u, a date-styled label and a light grayscale color.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec

/**
 * Stored as a lambda value, so any caller can invoke the same fixed sample content; it takes no
 * parameters and reads no state.
 */
internal val sampleMetricsComment: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(16.dp)) {
        // Arguments are positional, so their order must match MetricsCommentSpec's constructor;
        // the long body text shows how a lengthy comment is laid out.
        MetricsComment(
            MetricsCommentSpec(
                "Fantastic job selection all my groceries! I loved her keto-friendly suggestions for replacements This can get longer, but still should max at 3 lines".toAttributedTextSpec(TextStyleSpec.BodyEmphasized, ColorSpec.SystemGrayscale80),
                3u,
                "January 14, 2026".toAttributedTextSpec(TextStyleSpec.AccentRegular, ColorSpec.SystemGrayscale60),
                ColorSpec.SystemGrayscale10,
            )
        )
    }
}
