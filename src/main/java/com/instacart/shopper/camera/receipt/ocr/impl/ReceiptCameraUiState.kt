/*
 * Holds everything the receipt camera screen draws as one immutable value. Each nullable spec
 * means its element is absent while null. With isLoading defaulting to true, a default-constructed
 * instance describes the loading screen. Updates are expected to go through copy().
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.CameraToastSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoCarouselSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.ScanCharacteristicsSpec
import com.instacart.shopper.camera.receipt.ocr.impl.ui.TakePhotoBottomBarSpec
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec

/**
 * Each field defaults independently, so a caller sets only the parts it needs.
 */
data class ReceiptCameraUiState(
    val isLoading: Boolean = true,
    val topBarMessage: TextSpec? = null,
    val ocrCameraSpec: RecognizerCameraSpec? = null,
    val simpleCameraSpec: CameraSlotSpec? = null,
    val flashSpec: FlashButtonSpec? = null,
    val photoBar: PhotoCarouselSpec? = null,
    val tempPhotoFrame: TempPhotoFrame? = null,
    val takePhotoBottomBar: TakePhotoBottomBarSpec? = null,
    val sheetDelegate: SheetDelegate? = null,
    val toastEffectSpec: ToastEffectSpec? = null,
    val cameraToastSpec: CameraToastSpec? = null,
    val scanCharacteristicsSpec: ScanCharacteristicsSpec? = null,
    val alertSpec: AlertSpec? = null,
    val badge: BadgeState? = null,
) {
    /**
     * Convenience constructor for the recognizer-camera layout. Parameters it omits keep their
     * defaults: isLoading stays true, and simpleCameraSpec, tempPhotoFrame, sheetDelegate,
     * toastEffectSpec and alertSpec stay null. For example, a state built this way still reports
     * loading until copied with isLoading = false.
     */
    constructor(
        text: TextSpec?,
        cameraSpec: RecognizerCameraSpec?,
        flashSpec: FlashButtonSpec?,
        photoBarSpec: PhotoCarouselSpec?,
        takePhotoBottomBarSpec: TakePhotoBottomBarSpec?,
        cameraToastSpec: CameraToastSpec?,
        scanCharacteristicsSpec: ScanCharacteristicsSpec?,
        badge: BadgeState?,
    ) : this (
        topBarMessage = text,
        ocrCameraSpec = cameraSpec,
        flashSpec = flashSpec,
        photoBar = photoBarSpec,
        takePhotoBottomBar = takePhotoBottomBarSpec,
        cameraToastSpec = cameraToastSpec,
        scanCharacteristicsSpec = scanCharacteristicsSpec,
        badge = badge
    )
}
