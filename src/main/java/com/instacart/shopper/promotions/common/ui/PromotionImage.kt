/*
 * Shows one remote image for an image-type promotion, sized to the width and height carried by the
 * content and placed horizontally by its alignment.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun PromotionImage(content: PromotionContent.Image, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The full-width Column supplies the column scope that align needs, so a narrower image
        // can sit at start, center or end.
        ContentBox(
            content = NetworkImage(
                url = content.url,
                contentDescription = null,
                placeholder = CircleItemPlaceholderSpec()
            ),
            modifier = Modifier
                .align(content.alignment)
                .width(content.width)
                .height(content.height)
        )
    }
}
