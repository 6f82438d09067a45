/*
 * Shows a string as an Aztec barcode image in a view bound through Epoxy. On bind, the bitmap is
 * encoded on the computation scheduler and then set into the image view on the main thread. After
 * that the optional callback runs, and any encoding failure is only logged. Each pending encode is
 * held in one shared CompositeDisposable, which unbind clears after stopping the image view's Coil
 * request, so a recycled view gets no late bitmap.
 */
package com.instacart.shopper.picking.bagstaging

import coil.dispose

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagstagingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.bagstaging.impl.R
import com.instacart.shopper.picking.bagstaging.impl.databinding.BagStagingScanQrBinding
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

data class ScanQRCodeEpoxyModel(
    val qrCodeString: String,
    val barcodeImageEncoder: BarcodeImageEncoder,
    val onBarcodeSuccess: (() -> Unit)?
) : EpoxyBindingModel<BagStagingScanQrBinding>(R.layout.bag_staging_scan_qr, BagStagingScanQrBinding::bind) {

    /**
     * Declared outside the constructor, so it is left out of the data-class equals and hashCode,
     * and it lives as long as the model instance.
     */
    val disposable = CompositeDisposable()

    override fun bind(binding: BagStagingScanQrBinding) {
        val bagStagingQrIv = binding.bagStagingQrIv
        val context = binding.root.context
        // The same pixel size is used for width and height, so the encoded image is square.
        val qrDimen = context.resources.getDimensionPixelSize(R.dimen.bag_staging_qrcode_size)
        // fromSupplier delays encoding until subscription, so it runs on the computation thread;
        // if the encoder returns null, the Maybe completes empty and onSuccess is skipped.
        val sub = Maybe.fromSupplier {
            barcodeImageEncoder.encodeAsBitmap(
                width = qrDimen,
                height = qrDimen,
                encoding = BarcodeEncoding.AZTEC,
                hints = null,
                barcode = qrCodeString
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    // Use the owning team's logger when one is registered, else the default logger
                    val team: Team? = Codeowner_sharedshopper_picking_bagstagingimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w(it, "Error when generating QR code")
                },
                onSuccess = {
                    bagStagingQrIv.setImageBitmap(it)
                    onBarcodeSuccess?.invoke()
                }
            )
        disposable.add(sub)
    }

    override fun unbind(binding: BagStagingScanQrBinding) {
        binding.bagStagingQrIv.dispose()
        // clear rather than dispose keeps the container usable, so a later bind on the same model
        // can still add its subscription.
        disposable.clear()
    }
}
