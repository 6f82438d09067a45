/*
 * Shows a centered empty state made of a decorative illustration, a title supplied by the caller
 * and a fixed grey body string, stacked vertically. Only the title varies between uses. The
 * illustration and the body text come from this module's resources.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.communication.impl.R

@Composable
fun ChatNoContact(
    title: TextSpec,
    modifier: Modifier = Modifier
) {
    // fillMaxSize with Center arrangement keeps the three children together as one group in the
    // middle of the space that the caller's modifier allows.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services
        // announce only the two texts.
        Image(
            painter = painterResource(com.instacart.shopper.communication.impl.R.drawable.is_chat_do_not_contact),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
        )

        Text(
            text = title,
            style = TextStyleSpec.Title,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth(),
        )

        // The body is a fixed string resource, unlike the title, so every caller shows the same
        // explanation under its own heading.
        val text = ResourceText(
            resource = R.string.is_chat_do_not_contact_2,
        )
        // The secondary grey and the regular body style set this text apart from the Title-styled
        // heading above it.
        Text(
            text = text,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale30.value(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}
