/*
 * Supplies a content slot that draws a local image file as a 40 by 40 dp thumbnail with 7 dp
 * rounded corners, loaded asynchronously by Coil. Tapping it calls onClick and shows a ripple.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.transform.Transformation
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.ripple
import java.io.File

/**
 * The defaults crop the image to fill the square and center it.
 */
internal data class BitmapImage(
    val file: File,
    val contentDescription: TextSpec?,
    val placeholderSpec: ReceiptPlaceholderSpec?,
    val errorSpec: ReceiptPlaceholderSpec?,
    val contentScale: ContentScale = ContentScale.Crop,
    val alignment: Alignment = Alignment.Center,
    val transformations: List<Transformation> = emptyList(),
    val onClick: () -> Unit,
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        // The painter gets the same contentScale as Image, so Coil's load and the final drawing
        // scale the file the same way.
        val painter = rememberAsyncImagePainter(model = file, contentScale = contentScale)
        // Clip comes before size and clickable, so the image and the ripple drawn by clickable are
        // both cut to the rounded corners. The interaction source is remembered so it survives
        // recomposition.
        Image(
            painter = painter,
            contentDescription = contentDescription?.stringValue(),
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .size(40.dp, 40.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick),
            alignment = alignment,
            contentScale = contentScale
        )
    }
}
