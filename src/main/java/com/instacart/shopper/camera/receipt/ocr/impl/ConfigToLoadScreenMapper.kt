/*
 * Picks, for each camera config, the result stream that starts the screen. Without the camera
 * permission it asks for it. For the OCR camera type it first initializes the Blink receipt API.
 * For any other type it loads the screen directly. Each branch returns an ObservableSource, so
 * LoadScreenMapper can switch between configs.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.Manifest
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.core.utils.android.ext.isPermissionGranted
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ConfigToLoadScreenMapper(private val vm: ReceiptCameraVm) :
    Function<ReceiptCameraRoute.OcrCameraConfig, ObservableSource<out ReceiptCameraResult>> {
    override fun apply(t: ReceiptCameraRoute.OcrCameraConfig): ObservableSource<out ReceiptCameraResult> {
        // The permission is checked again on every config emission, not once.
        return if (vm.context.isPermissionGranted(Manifest.permission.CAMERA)) {
            // An initialization error is treated as "not initialized"
            if (t.cameraType == ReceiptCameraRoute.CameraType.OCR) {
                vm.blinkReceiptApi.initOrError(false)
                    .onErrorReturnItem(false)
                    .map(BlinkInitResultMapper(t))
                    .toObservable()
            } else {
                Observable.just(ReceiptCameraResult.LoadScreenResult(t))
            }
        } else {
            Observable.just(ReceiptCameraResult.RequestCameraPermissions)
        }
    }
}
