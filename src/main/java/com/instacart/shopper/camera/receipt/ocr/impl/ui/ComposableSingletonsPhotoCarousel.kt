/*
 * Holds a composable lambda that loads a drawable resource as a bitmap and shows it as the only
 * item of a full-width PhotoCarousel. The resource is first resolved into a TypedValue, and its
 * string becomes the key for a remembered ImageBitmap. As a result, the drawable is decoded only
 * when that key changes, not on every recomposition. The image click handler does nothing.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalResources
import com.telvaren.coreui.R

/**
 * The TypedValue is remembered and refilled by getValue on each recomposition, and the non-null
 * assertion on its string throws if the resource resolves to no string value.
 */
internal val photoCarouselLambda: @Composable () -> Unit = {
    Box(
        content = {
            val res: Resources = LocalResources.current
            val id: Int = R.drawable.ic_handoff_without_logo
            val value: TypedValue = remember { TypedValue() }
            res.getValue(id, value, true)
            // The resolved resource path keys the cached bitmap.
            val key1: String = value.string!!.toString()
            val imagePainter: ImageBitmap = remember(key1) {
                // The resource must be a bitmap drawable, because the cast fails for any other
                // drawable type or for a null result.
                val t: Drawable? = res.getDrawable(id, null)
                (t as BitmapDrawable).bitmap.asImageBitmap()
            }
            val bitmap = imagePainter.asAndroidBitmap()
            PhotoCarousel(
                spec = PhotoCarouselSpec(
                    images = listOf(
                        PhotoItem(
                            key = "1",
                            item = PhotoItem.Item.BitmapPhotoItem(
                                bitmap = bitmap
                            )
                        )
                    ),
                    onImageClick = {}
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}
