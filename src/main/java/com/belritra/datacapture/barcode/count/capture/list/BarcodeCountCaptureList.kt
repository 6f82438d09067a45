/*
 * Wraps a native capture list of optional target barcodes and pairs it with a session wrapper. The
 * session wrapper gets its native session through SessionProvider. create is the public way in,
 * since the constructor is internal. It builds the native list, wraps it, and adds the caller's
 * listener to the native list before returning.
 */
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureList
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeTargetBarcode
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

@Mockable
class BarcodeCountCaptureList internal constructor(
    impl: NativeBarcodeCountCaptureList,
    private val session: BarcodeCountCaptureListSession
) : BarcodeCountCaptureListProxy {

    private val proxy = BarcodeCountCaptureListProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeBarcodeCountCaptureList = proxy._impl()

    companion object {
        @JvmStatic
        fun create(
            listener: BarcodeCountCaptureListListener,
            targetBarcodes: List<TargetBarcode>?
        ): BarcodeCountCaptureList {
            // A null targetBarcodes is passed to the native list as null, not as an empty set.
            // Each TargetBarcode is rebuilt as a new native target from its data and quantity.
            val impl = NativeBarcodeCountCaptureList.createForAndroid(
                targetBarcodes
                    ?.map { NativeTargetBarcode.create(it.data, it.quantity) }
                    ?.toHashSet()
            )
            // The listener is added inside apply, so the adapter gets the finished wrapper as
            // `this` and can link native callbacks back to it.
            return BarcodeCountCaptureList(impl, BarcodeCountCaptureListSession(SessionProvider(impl)))
                .apply { _impl().addListenerAsync(BarcodeCountCaptureListListenerReversedAdapter(listener, this)) }
        }
    }

    fun _session(): BarcodeCountCaptureListSession = session

    internal val targetBarcodesQuantity: Int
        get() = _impl().targetBarcodesQuantity

}
