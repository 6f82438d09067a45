/*
 * Holds a composable lambda that stacks a CameraToast, carrying a fixed sample message, on top of
 * a drawable image.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.text.toTextSpec
import com.telvaren.coreui.R

/**
 * The image uses matchParentSize, so it takes the Box's size without helping to set it, which
 * means the toast alone decides the Box's bounds. The image is drawn first, so it sits behind the
 * toast, centered and scaled with Fit.
 */
internal val cameraToastLambda: @Composable () -> Unit = {
    Box(
        content = {
            Image(
                painter = painterResource(R.drawable.ic_handoff_without_logo),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            CameraToast(
                message = "Adjust receipt so it is in focus, well lit and vertical. Adjust receipt so it is in focus, well lit and vertical"
                    .toTextSpec()
            )
        }
    )
}
