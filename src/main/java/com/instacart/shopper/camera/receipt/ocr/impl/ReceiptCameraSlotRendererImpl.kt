/*
 * Renders the receipt camera area by choosing one of two injected camera slots, depending on which
 * spec is non-null, and otherwise shows an "unavailable" message. Both slots arrive as Dagger Lazy
 * providers, so a slot is resolved only when its branch is actually composed.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.camera_slot.CameraSlot
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.receipt_ocr.R
import com.instacart.shopper.receipt_ocr.RecognizerCameraSlot
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec

import dagger.Lazy
import javax.inject.Inject

internal class ReceiptCameraSlotRendererImpl @Inject constructor(
    private val ocrCameraSlot: Lazy<out RecognizerCameraSlot>,
    private val simpleCameraSlot: Lazy<out CameraSlot>
) : ReceiptCameraSlotRenderer {

    @Composable
    override fun RenderCamera(ocrSpec: RecognizerCameraSpec?, simpleSpec: CameraSlotSpec?, modifier: Modifier) {
        // Order matters: simpleSpec is checked first, so when both specs are non-null the plain
        // camera is rendered and ocrSpec is ignored.
        when {
            simpleSpec != null -> {
                // get() resolves the lazily injected slot on first use. apply makes the slot the
                // receiver, so Camera is called on it.
                simpleCameraSlot.get().apply {
                    Camera(cameraSlotSpec = simpleSpec, modifier = modifier)
                }
            }
            ocrSpec != null -> {
                // This branch is reached only when simpleSpec is null, so the recognizer camera
                // never competes with the plain one.
                ocrCameraSlot.get().apply {
                    RecognizerCamera(spec = ocrSpec, modifier = modifier)
                }
            }
            else -> {
                // With neither spec present, an issue icon and a message are centred in the
                // caller's modifier bounds. The same string serves as the icon's content
                // description. softWrap = false keeps the message on a single line.
                Box(modifier, contentAlignment = Alignment.Center) {
                    Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            icon = Icons.Issue,
                            size = IconSize.Medium,
                            contentDescription = ResourceText(R.string.ocr_camera_unavailable),
                            modifier = Modifier,
                            tint = ColorSpec.SystemDetrimentalRegular.value()
                        )
                        Text(
                            text = ResourceText(R.string.ocr_camera_unavailable),
                            modifier = Modifier.padding(start = 4.dp),
                            textAlign = TextAlign.Center,
                            softWrap = false
                        )
                    }
                }
            }
        }
    }
}
