/*
 * Shows the img_bc_block_customer drawable as one lazy-list item, spread to the full available
 * width and scaled with ContentScale.Fit, which keeps its aspect ratio.
 */
package com.instacart.shopper.delivery.feedback.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.instacart.shopper.delivery.feedback.block.impl.R

/**
 * With contentDescription set to null, accessibility services treat the picture as decorative and
 * announce nothing.
 */
internal val BlockCustomerImage: @Composable LazyItemScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.img_bc_block_customer),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(1f),
        contentScale = ContentScale.Fit
    )
}
