/*
 * On a load-screen event, follows the view model's config relay. switchMap drops the stream of an
 * earlier config when a new config arrives.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class LoadScreenMapper(private val vm: ReceiptCameraVm) :
    Function<ReceiptCameraEvent.LoadScreenEvent, Observable<ReceiptCameraResult>> {
    override fun apply(t: ReceiptCameraEvent.LoadScreenEvent): Observable<ReceiptCameraResult> {
        return vm.configRelay.switchMap(ConfigToLoadScreenMapper(vm))
    }
}
