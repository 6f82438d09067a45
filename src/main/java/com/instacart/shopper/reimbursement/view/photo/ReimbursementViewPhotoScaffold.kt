/*
 * Draws the photo screen from its state and sends button taps back as events. The image is loaded
 * asynchronously from state.file and fits inside the full width. The two buttons appear only when
 * the state has an image preview, whose texts become their labels. Each tap sends a new Close or
 * DeletePhoto event to eventReceiver.
 */
package com.instacart.shopper.reimbursement.view.photo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.DetrimentalButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.shopper.ids.compose.ShopperScaffold

/**
 * The photo taken for a reimbursement, filling the screen above the preview's two buttons: the
 * secondary one closes the screen, the detrimental one deletes the photo.
 */
@Composable
internal fun ReimbursementViewPhotoScaffold(
    eventReceiver: (ReimbursementViewPhotoEvent) -> Unit,
    state: ReimbursementViewPhotoState,
) {
    ShopperScaffold {
        Column(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the image all the height the buttons leave over, so the buttons
            // stay on screen below it.
            Image(
                painter = rememberAsyncImagePainter(model = state.file, contentScale = ContentScale.Fit),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentScale = ContentScale.Fit,
            )
            // Without a preview, neither button is drawn, so the screen sends no events.
            state.imagePreview?.let { preview ->
                SecondaryButton(
                    text = preview.secondaryButtonText.toTextSpec(),
                    onClick = { eventReceiver(ReimbursementViewPhotoEvent.Close()) },
                )
                DetrimentalButton(
                    text = preview.detrimentalButtonText.toTextSpec(),
                    onClick = { eventReceiver(ReimbursementViewPhotoEvent.DeletePhoto()) },
                )
            }
        }
    }
}
