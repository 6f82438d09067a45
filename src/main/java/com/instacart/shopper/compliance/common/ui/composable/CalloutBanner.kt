/*
 * Draws a callout banner from a CalloutBannerSpec as a rounded, tinted box. Inside is a row with
 * an optional leading image next to a column holding an optional title above an optional subtitle.
 * Any null spec part is skipped rather than drawn empty, so an empty spec leaves only the padded
 * background box.
 */
package com.instacart.shopper.compliance.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.rows.BaseRow

@Composable
fun CalloutBanner(
    spec: CalloutBannerSpec,
    modifier: Modifier = Modifier,
) {
    // Padding comes before background, so the tint and its 12dp rounded corners sit inside the
    // Keyline and 8dp margins. A null backgroundColor passes through valueOrUnspecified.
    Box(
        modifier
            .padding(horizontal = Keyline, vertical = 8.dp)
            .background(
                spec.backgroundColor.valueOrUnspecified(),
                RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // All of the banner's content goes into BaseRow's leading slot. The second argument is
        // null, so nothing fills BaseRow's other slot.
        BaseRow(
            leading = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // The leading image's ContentBox gets a 24dp size modifier, whatever size its
                    // own content asks for.
                    spec.leadingImage?.let { icon ->
                        ContentBox(icon, Modifier.size(24.dp))
                    }

                    // spacedBy only adds space between children, so the 8dp gap appears only when
                    // a leading image precedes this column. Without an image, the text starts at
                    // the row's edge.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        spec.title?.let { title ->
                            Text(spec = title)
                        }
                        spec.subtitle?.let { subtitle ->
                            Text(spec = subtitle)
                        }
                    }
                }
            },
            null
        )
    }
}
