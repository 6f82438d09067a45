/*
 * Draws one footer line of text, centered and full width, in the regular body style and
 * grayscale-80 color. It is padded by Keyline on the left and right and by 12 dp above and below.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun FooterText(text: TextSpec) {
    // fillMaxWidth is applied before padding, so the padding sits inside the full width and the
    // centered text is aligned within the padded area.
    Text(
        text,
        style = TextStyleSpec.BodyRegular,
        color = ColorSpec.SystemGrayscale80.value(),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Keyline, vertical = 12.dp),
        textAlign = TextAlign.Center
    )
}
