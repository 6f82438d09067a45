/*
 * Holds a composable lambda that lays out two CameraEdge strips inside a fixed 200 by 200 dp box.
 * One strip is pinned to the top-left corner and one to the top-right, and both carry the same
 * sample label.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Each strip fills the box height and is 20 dp wide, which leaves 160 dp open between them. The
 * isLeft flag is the only thing that tells the two strips apart, and align positions each one, so
 * the order of the children does not change where they appear.
 */
internal val cameraEdgeLambda: @Composable () -> Unit = {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.size(200.dp),
        content = {
            CameraEdge(
                text = "Receipt edge".toTextSpec(),
                isLeft = true,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxHeight()
                    .width(20.dp)
            )
            CameraEdge(
                text = "Receipt edge".toTextSpec(),
                isLeft = false,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxHeight()
                    .width(20.dp)
            )
        }
    )
}
