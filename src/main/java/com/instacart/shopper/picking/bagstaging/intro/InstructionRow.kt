/*
 * Draws one instruction line with a 40dp icon on the left and a title stacked over a subtitle
 * beside it. The row uses the design system's Keyline padding at the start and end and 12dp at the
 * top and bottom. Everything is top-aligned, so a multi-line subtitle grows downward while the
 * icon stays level with the title.
 */
package com.instacart.shopper.picking.bagstaging.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun InstructionsRow(
    title: TextSpec,
    subtitle: TextSpec,
    imageRes: Int
) {
    Row(
        modifier = Modifier
            .padding(start = Keyline, top = 12.dp, end = Keyline, bottom = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The null contentDescription makes accessibility services skip the icon, so the text
        // alone carries the meaning. Fit scales the drawable inside the 40dp box and keeps its
        // aspect ratio.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit
        )
        // The 12dp horizontal padding puts a gap between the icon and the text, and adds 12dp
        // before the row's end Keyline.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            com.instacart.design.compose.atoms.text.Text(
                text = title,
                modifier = Modifier,
                style = TextStyleSpec.BodyEmphasized
            )

            com.instacart.design.compose.atoms.text.Text(
                text = subtitle,
                style = TextStyleSpec.BodyRegular
            )
        }
    }
}
