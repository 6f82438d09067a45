/*
 * Renders a barcode scanner area in Compose by embedding a FrameLayout with AndroidView and
 * handing it to spec.scanActions, along with the lifecycle, intent, status, torch and view-finder
 * settings from the spec. A LaunchedEffect keyed on the barcode intent and the scan session sets a
 * needsUpdate flag. The AndroidView update block consumes that flag, so init runs once per key
 * change rather than on every recomposition. In inspection mode a static preview replaces the
 * native view. A developer overlay drawn in the same Box sends configured barcodes straight to
 * acceptEvent without the camera.
 */
package com.instacart.shopper.scan

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.SmallPrimaryButton
import com.instacart.design.compose.molecules.buttons.SmallSecondaryButton
import com.instacart.shopper.ids.compose.animation.ScaleInContentFromLeft

/**
 * Shared by the outer Box and scanViewModifier, so the container and the native view reserve the
 * same minimum height.
 */
val MinHeight = 240.dp

@Composable
fun BoxScope.AdminView(
    spec: BarcodeScanViewSpec
) {
    // The overlay is built only when the success or failure barcode is set; extraBarcode entries
    // on their own never show it.
    val success = spec.developer.successBarcode
    val failure = spec.developer.failureBarcode
    if (success != null || failure != null) {
        // Remembered for the overlay's time in composition, so the toggle survives recomposition
        // but starts as false whenever AdminView enters composition again.
        val visible = remember { mutableStateOf(false) }
        ScaleInContentFromLeft(
            {
                Icon(
                    tint = ColorSpec.SystemGrayscale00.value(),
                    icon = Icons.Options,
                    contentDescription = ResourceText(R.string.is_barcodeScan_scanOptions_contentDescription),
                    modifier = Modifier
                        .padding(top = 42.dp)
                        .background(ColorSpec.SystemGrayscale80.value(), shape = CircleShape)
                        .clip(shape = CircleShape)
                        .clickable {
                            // Each tap flips the flag that is passed below as the visibility
                            // argument for the button column.
                            visible.value = !visible.value
                        }
                        .padding(8.dp),
                )
            },
            visible.value,
            Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = Keyline, vertical = 30.dp)
                .wrapContentSize(),
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Each button sends acceptEvent a BarcodeDetected built from its barcode, with
                // null as the second argument, as if the scanner had read that code.
                success?.let {
                    SmallPrimaryButton(
                        text = ValueText(value = "Success scan"),
                        onClick = {
                            spec.scanActions.acceptEvent(ScanResult.BarcodeDetected(success, null))
                        },
                        modifier = Modifier,
                        loading = false
                    )
                }

                failure?.let {
                    SmallSecondaryButton(
                        text = ValueText(value = "Failure scan"),
                        onClick = {
                            spec.scanActions.acceptEvent(ScanResult.BarcodeDetected(failure, null))
                        },
                        modifier = Modifier
                    )
                }

                // Each pair supplies the button label from first and the injected barcode from
                // second; an empty list adds no buttons.
                spec.developer.extraBarcode.forEach {
                    SmallSecondaryButton(
                        text = it.first,
                        onClick = {
                            spec.scanActions.acceptEvent(ScanResult.BarcodeDetected(it.second, null))
                        },
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

@Composable
fun BarcodeScanView(
    spec: BarcodeScanViewSpec,
    modifier: Modifier = Modifier
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts false and lets the update block re-run init only after the effect below has asked for
    // it.
    val needsUpdate = remember { mutableStateOf(false) }
    // Holds a single wrapper around the FrameLayout, created on the first init and reused by every
    // later re-init.
    val scanView = remember { mutableStateOf<ScanView?>(null) }

    // Re-initialise the scanner whenever the intent or the scan session changes
    LaunchedEffect(
        *arrayOf<Any?>(spec.barcodeIntent, spec.scanSessionKey)
    ) {
        needsUpdate.value = true
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = MinHeight),
        contentAlignment = Alignment.TopStart
    ) {

        val bgColor = ColorSpec.SystemGrayscale30.value()
        val frameColor = ColorSpec.BrandPrimaryRegular.value()
        // This is true in Compose tooling previews, where the camera-backed view cannot run, so a
        // static preview in the same colours is drawn instead.
        if (LocalInspectionMode.current) {
            BarcodeScanPreview(
                bgColor,
                frameColor
            )
        } else {
            // The update lambda reads needsUpdate, so Compose invokes it again when the flag
            // changes.
            AndroidView(
                modifier = scanViewModifier(Modifier, false, bgColor, frameColor),
                factory = {
                    FrameLayout(it).apply { layoutParams = FrameLayout.LayoutParams(-1, -1) }
                },
                update = {
                    if (needsUpdate.value) {
                        // Cleared before init so that a later run of update does not initialise
                        // the scanner again for the same keys.
                        needsUpdate.value = false
                        if (scanView.value == null) {
                            scanView.value = FrameLayoutScanView(it)
                        }

                        // For example, a new scanSessionKey sets the flag to true, update runs
                        // once, clears it and calls init again with the same FrameLayoutScanView.
                        // scanView.value is non-null here because a missing value was assigned
                        // just above.
                        spec.scanActions.init(
                            lifecycle = lifecycle,
                            sendPermissionParams = spec.sendParamsEmitter,
                            barcodeIntent = spec.barcodeIntent,
                            scanningStatus = spec.scanStatus,
                            torchAction = spec.scanViewTorch,
                            scannerViewFinderSize = spec.viewFinderSize,
                            scanView = scanView.value!!
                        )
                    }
                }
            )
        }
        // Declared after the scanner, so it draws on top of it within the Box.
        AdminView(spec = spec)
    }
}

/**
 * With isDebugBuild true, this adds a background fill and a 2dp border; with false, as passed
 * above, only full width and the minimum height are applied.
 */
fun scanViewModifier(modifier: Modifier, isDebugBuild: Boolean, bgColor: Color, frameColor: Color): Modifier {
    var basic = modifier
        .fillMaxWidth()
        .sizeIn(minHeight = MinHeight)
    if (isDebugBuild) {
        basic = basic
            .then(
                Modifier.background(bgColor, shape = RectangleShape)
                    .border(width = 2.dp, color = frameColor, shape = RectangleShape)
            )
    }
    return basic
}
