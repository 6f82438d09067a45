/*
 * Draws the PLU code illustration as a lazy-list item. The image is scaled to fill the width, with
 * keyline padding on each side and 8dp above, and it is described by the verify_item string.
 */
package com.instacart.shopper.picking.plu.verify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.picking.plu.verify.impl.R

@Composable
fun LazyItemScope.PluCodeIllustration() {
    // The drawable comes from the impl module's R and the description from the verify package's R,
    // so both resource IDs must stay in those modules.
    Image(
        painter = painterResource(R.drawable.plu_code_illustration),
        contentScale = ContentScale.FillWidth,
        contentDescription = stringResource(id = com.instacart.shopper.picking.plu.verify.R.string.verify_item),
        modifier = Modifier
            .padding(start = Keyline, top = 8.dp, end = Keyline)
            .fillMaxWidth(1f)
    )
}
